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
        // When the host is not a RouterListener, both fields stay null and liveRoom is passed on
        // as null.
        if (getContext() instanceof RouterListener) {
            routerListener = (RouterListener) getContext();
            liveRoom = routerListener.getLiveRoom();
        }
        // The instance survives view recreation and is shown again under the same tag.
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
        }
        shopFragment.setLiveRoom(liveRoom);
        // routerListener is read when the click happens, not here.
        shopFragment.setClickListener(() -> routerListener.removeShopFragment());
        shopFragment.show(getChildFragmentManager(), ShopFragment.class.getSimpleName());
    }

}
