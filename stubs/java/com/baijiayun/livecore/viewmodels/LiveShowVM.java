/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): gifts and the product shelf of a
 * live-show room. Holds two products; a sent gift comes back as received; teachers and assistants see every product
 * and change shelf states, students see the products on the shelf. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPLiveGiftModel;
import com.baijiayun.livecore.models.LPLiveProductModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class LiveShowVM {
    private final LiveRoom liveRoom;
    private final List<LPLiveProductModel> products = Arrays.asList(
            new LPLiveProductModel(1, 1, "理财入门课", 199, 99, "", "about:blank", true),
            new LPLiveProductModel(2, 2, "基金定投实战", 299, 0, "", "about:blank", false));
    private final PublishSubject<List<LPLiveProductModel>> sellProducts = PublishSubject.create();
    private final PublishSubject<Integer> productCount = PublishSubject.create();
    private final PublishSubject<LPLiveGiftModel> receiveGift = PublishSubject.create();

    public LiveShowVM(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void requestSendGift(LPLiveGiftModel gift) {
        receiveGift.onNext(gift);
    }

    public Observable<LPLiveGiftModel> getObservableOfReceiveGift() {
        return receiveGift;
    }

    public List<LPLiveProductModel> getSellProductsAll() {
        List<LPLiveProductModel> list = new ArrayList<>();
        for (LPLiveProductModel p : products) {
            if (p.isOnShelf() || liveRoom.isTeacherOrAssistant()) list.add(p);
        }
        return list;
    }

    public int getProductCount() {
        return getSellProductsAll().size();
    }

    public Observable<List<LPLiveProductModel>> getObservableOfSellProducts() {
        return sellProducts;
    }

    public Observable<Integer> getObservableOfProductCount() {
        return productCount;
    }

    /** Every product is on the first page. */
    public void requestNextPage() {
    }

    public void refreshProductList() {
        sellProducts.onNext(getSellProductsAll());
        productCount.onNext(getProductCount());
    }

    public void requestChangeShelfState(int productId, boolean onShelf) {
        if (!liveRoom.isTeacherOrAssistant()) return;
        for (LPLiveProductModel p : products) {
            if (p.getId() == productId) p.onShelf = onShelf;
        }
        refreshProductList();
    }
}
