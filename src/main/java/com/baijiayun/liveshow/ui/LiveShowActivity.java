/*
 * Runs the live-show room screen. It lays out the main video and chat panels, wires the exit,
 * gift, share and shop buttons, starts the marquee and then enters the room. enterRoom puts a
 * loading page in the full-screen container and launches the room from the intent's "sign" model,
 * falling back to the "code" model. Failure swaps in an error page, while success runs
 * onRoomEntered. onRoomEntered stores the room here and in the activity-scoped RouterViewModel
 * that the panels share, removes the loading page and subscribes to room events in disposables,
 * which onDestroy disposes before quitting the room.
 */
package com.baijiayun.liveshow.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPLiveGiftModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveshow.ui.base.LiveRoomBaseActivity;
import com.baijiayun.liveshow.ui.base.RouterListener;
import com.baijiayun.liveshow.ui.base.RouterViewModel;
import com.baijiayun.liveshow.ui.chat.ChatPadFragment;
import com.baijiayun.liveshow.ui.chat.MessageSendFragment;
import com.baijiayun.liveshow.ui.error.ErrorFragmentModel;
import com.baijiayun.liveshow.ui.error.ErrorPadFragment;
import com.baijiayun.liveshow.ui.loading.LoadingPadFragment;
import com.baijiayun.liveshow.ui.mainvideopanel.MainVideoFragment;
import com.baijiayun.liveshow.ui.toolbox.gift.GiftDialogFragment;
import com.baijiayun.liveshow.ui.toolbox.share.ShareDialogFragment;
import com.baijiayun.liveshow.ui.view.CustomerGiftView;
import com.baijiayun.liveshow.ui.view.shop.ShopContainerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 带货直播间：主视频、聊天、礼物、分享、商品。Intent 带 "sign"（LPSignEnterRoomModel）或 "code"（LPJoinCodeEnterRoomModel）
 */
public class LiveShowActivity extends LiveRoomBaseActivity implements RouterListener {
    /**
     * Activity-scoped, so panel fragments that ask ViewModelProvider for this activity get this
     * same instance.
     */
    private RouterViewModel routerViewModel;
    /**
     * Set from enterRoom's return value and again on launch success; onDestroy quits it when
     * non-null.
     */
    private LiveRoom liveRoom;
    /**
     * Holds the room subscriptions made in onRoomEntered; disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjls_activity_live_show);
        routerViewModel = new ViewModelProvider(this).get(RouterViewModel.class);
        // Only on first creation: after recreation the FragmentManager restores these panels
        // itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bjls_main_video_container, new MainVideoFragment())
                    .add(R.id.bjls_chat_container, new ChatPadFragment())
                    .commit();
        }
        routerViewModel.actionShowSendMessageFragment.observe(this, show -> {
            if (Boolean.TRUE.equals(show)) {
                // Reset before showing so the request is consumed once; LiveData hands its latest
                // value to each new observer, so a true left in place would reopen the dialog
                // after the activity is recreated.
                routerViewModel.actionShowSendMessageFragment.setValue(false);
                new MessageSendFragment().show(getSupportFragmentManager(), "MessageSendFragment");
            }
        });
        findViewById(R.id.bjls_exit).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.bjls_gift).setOnClickListener(v -> new GiftDialogFragment().show(getSupportFragmentManager(), "GiftDialogFragment"));
        findViewById(R.id.bjls_share).setOnClickListener(v -> new ShareDialogFragment().show(getSupportFragmentManager(), "ShareDialogFragment"));
        // Uses the host's fragment from setShopFragment when one was set, else a new
        // ShopContainerFragment; replace clears the shop container before adding it.
        findViewById(R.id.bjls_shop).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.bjls_shop_container, shopFragment != null ? shopFragment : new ShopContainerFragment())
                .commitAllowingStateLoss());
        // The marquee does not depend on the room, so it starts before entering.
        showMarqueeTape();
        enterRoom();
    }

    public void enterRoom() {
        // The loading page fills the full-screen container until onRoomEntered removes it or an
        // error page replaces it.
        showFullScreenFragment(new LoadingPadFragment());
        LiveSDK.LPLaunchListener listener = new LiveSDK.LPLaunchListener() {
            @Override
            public void onLaunchError(LPError error) {
                // showFinish is false here, so the error page's retry calls enterRoom again
                // instead of finishing.
                showFullScreenFragment(ErrorPadFragment.newInstance(new ErrorFragmentModel("进入直播间失败", error.getMessage(), false)));
            }

            @Override
            public void onLaunchSuccess(LiveRoom room) {
                onRoomEntered(room);
            }
        };
        // A "sign" extra takes precedence; the "code" extra is read only when there is no sign.
        LPSignEnterRoomModel sign = (LPSignEnterRoomModel) getIntent().getSerializableExtra("sign");
        if (sign != null) {
            liveRoom = LiveSDK.enterRoom(this, sign, listener);
        } else {
            liveRoom = LiveSDK.enterRoom(this, (LPJoinCodeEnterRoomModel) getIntent().getSerializableExtra("code"), listener);
        }
    }

    private void onRoomEntered(LiveRoom room) {
        liveRoom = room;
        routerViewModel.liveRoom = room;
        FragmentManager fm = getSupportFragmentManager();
        // Whatever sits in the full-screen container, normally the loading page, is removed so the
        // main UI below shows.
        Fragment loading = fm.findFragmentById(R.id.bjls_full_screen_container);
        if (loading != null) {
            fm.beginTransaction().remove(loading).commitAllowingStateLoss();
        }
        // Current values are pushed first so observers see the state at entry; the subscription
        // below then keeps isClassStarted current.
        routerViewModel.isClassStarted.setValue(room.isClassStarted());
        routerViewModel.isTeacherIn.setValue(room.getTeacherUser());
        disposables.add(room.getObservableOfClassStart().subscribe(routerViewModel.isClassStarted::setValue));
        disposables.add(room.getObservableOfLoginConflict().subscribe(this::onLoginConflict));
        // Gift events are moved to the main thread because showGift changes views.
        disposables.add(room.getLiveShowVM().getObservableOfReceiveGift()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGift));
        // 老师和助教不送礼物；宿主设置了分享才显示分享
        findViewById(R.id.bjls_gift).setVisibility(room.isTeacherOrAssistant() ? View.GONE : View.VISIBLE);
        findViewById(R.id.bjls_share).setVisibility(lpRoomShareClickListener == null ? View.GONE : View.VISIBLE);
        // The shop button shows for every role once the room is entered.
        findViewById(R.id.bjls_shop).setVisibility(View.VISIBLE);
        // Signals the panels observing actionNavigateToMain that the room is ready; liveRoom on
        // the view model is already set by this point.
        routerViewModel.actionNavigateToMain.setValue(true);
    }

    /**
     * Each gift event loads its image and name into the single gift view, makes it visible and
     * starts its animation.
     */
    private void showGift(LPLiveGiftModel gift) {
        CustomerGiftView giftView = findViewById(R.id.bjls_gift_view);
        giftView.setImageResource(gift.imgResId);
        giftView.setUserName(gift.name);
        giftView.setVisibility(View.VISIBLE);
        giftView.startAnim();
    }

    private void showMarqueeTape() {
        // A null or empty tape leaves the marquee view untouched.
        if (TextUtils.isEmpty(marqueeTape)) return;
        TextView tape = findViewById(R.id.bjls_marquee);
        tape.setText(marqueeTape);
        tape.setVisibility(View.VISIBLE);
        // 从右到左横穿屏幕，每次 marqueeDuration 秒
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        // marqueeDuration is in seconds, so the default 10 gives a 10000 ms pass, repeated without
        // end.
        animation.setDuration(marqueeDuration * 1000L);
        animation.setRepeatCount(Animation.INFINITE);
        tape.startAnimation(animation);
    }

    /**
     * commitAllowingStateLoss lets launch callbacks swap pages even after the activity saved its
     * state, where commit would throw.
     */
    private void showFullScreenFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.bjls_full_screen_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    /**
     * Removes whatever fragment is in the shop container; does nothing when it is empty.
     */
    @Override
    public void removeShopFragment() {
        Fragment shop = getSupportFragmentManager().findFragmentById(R.id.bjls_shop_container);
        if (shop != null) {
            getSupportFragmentManager().beginTransaction().remove(shop).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed first so no room events reach the activity while the room is
        // quitting.
        disposables.dispose();
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
    }
}
