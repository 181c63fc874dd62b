/*
 * Hosts the shop panel in a child fragment. After its view is created, it takes the live room from
 * a hosting context that implements RouterListener. It then gives that room and a close callback
 * to a ShopFragment and shows it under the class's simple name.
 */
package com.baijiayun.liveshow.ui.view.shop;

import android.os.Bundle;
import android.view.View;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveshow.ui.R;
import com.baijiayun.liveshow.ui.base.BasePadFragment;
import com.baijiayun.liveshow.ui.base.RouterListener;

public class ShopContainerFragment extends BasePadFragment {
    private RouterListener routerListener;
    private LiveRoom liveRoom;

    private ShopFragment shopFragment;

    @Override
    public int getLayoutId() {
        return R.layout.live_show_shop_container_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the context is not a RouterListener, liveRoom stays null, and that null is what
        // ShopFragment receives.
        if (getContext() instanceof RouterListener) {
            routerListener = (RouterListener) getContext();
            liveRoom = routerListener.getLiveRoom();
        }
        // A fragment already held under the tag is reused; otherwise the instance is shown under that tag.
        ShopFragment restored = (ShopFragment) getChildFragmentManager().findFragmentByTag(ShopFragment.class.getSimpleName());
        if (restored != null) {
            shopFragment = restored;
        } else if (shopFragment == null) {
            shopFragment = new ShopFragment();
        }
        shopFragment.setLiveRoom(liveRoom);
        // The room and callback are set again on every view creation, including on a reused
        // instance. The callback asks the router to remove the shop fragment.
        shopFragment.setClickListener(() -> routerListener.removeShopFragment());
        if (restored == null) {
            shopFragment.show(getChildFragmentManager(), ShopFragment.class.getSimpleName());
        }
    }

}
