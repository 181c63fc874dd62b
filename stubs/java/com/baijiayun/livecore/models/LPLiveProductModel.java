/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): a product on the room's shelf. */
package com.baijiayun.livecore.models;

public class LPLiveProductModel {
    private final int id;
    private final int order;
    private final String name;
    private final double price;
    private final double discountPrice;
    private final String imgUrl;
    private final String buyUrl;
    public boolean onShelf;

    public LPLiveProductModel(int id, int order, String name, double price, double discountPrice, String imgUrl, String buyUrl, boolean onShelf) {
        this.id = id;
        this.order = order;
        this.name = name;
        this.price = price;
        this.discountPrice = discountPrice;
        this.imgUrl = imgUrl;
        this.buyUrl = buyUrl;
        this.onShelf = onShelf;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public boolean isOnShelf() {
        return onShelf;
    }
}
