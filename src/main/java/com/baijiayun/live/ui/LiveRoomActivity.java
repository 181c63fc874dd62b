/*
 * Hosts the PPT menu for a live room. onCreate inflates the binding, gets the activity-scoped
 * RouterViewModel and enters the room with the "sign" extra. Only after a successful launch does
 * onRoomEntered fill the shared view model, bind a PPTViewModel and wire the line-switch button. A
 * launch error shows a toast and closes the activity. onDestroy disposes the class-start
 * subscription and quits the room.
 */
package com.baijiayun.live.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.databinding.BjyLayoutPptMenuBinding;
import com.baijiayun.live.ui.pptpanel.CDNSwitchDialog;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.wrapper.LPPlayer;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 大班课直播间：PPT 菜单（上课、举手、切换线路）。Intent 带 "sign"（LPSignEnterRoomModel）
 */
public class LiveRoomActivity extends AppCompatActivity {
    private BjyLayoutPptMenuBinding binding;
    private RouterViewModel routerViewModel;
    private LiveRoom liveRoom;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BjyLayoutPptMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        routerViewModel = new ViewModelProvider(this).get(RouterViewModel.class);
        // liveRoom is set here from the return value and again on success, so onDestroy has a room
        // to quit if this call returned one.
        liveRoom = LiveSDK.enterRoom(this, (LPSignEnterRoomModel) getIntent().getSerializableExtra("sign"), new LiveSDK.LPLaunchListener() {
            @Override
            public void onLaunchError(LPError error) {
                Toast.makeText(LiveRoomActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onLaunchSuccess(LiveRoom room) {
                onRoomEntered(room);
            }
        });
    }

    private void onRoomEntered(LiveRoom room) {
        liveRoom = room;
        routerViewModel.liveRoom = room;
        // The current state is written first; later values from the class-start observable then
        // keep the same LiveData up to date.
        routerViewModel.isClassStarted().setValue(room.isClassStarted());
        disposables.add(room.getObservableOfClassStart().subscribe(routerViewModel.isClassStarted()::setValue));
        // Without a lifecycle owner, the binding would not observe the LiveData values it reads
        // from the view models.
        binding.setLifecycleOwner(this);
        binding.setPptviewmodel(new PPTViewModel(routerViewModel));
        binding.switchCdnIv.setOnClickListener(v -> {
            LPPlayer player = room.getPlayer();
            CDNSwitchDialog dialog = new CDNSwitchDialog();
            // The count and current index are read from the player on each click, so the dialog
            // shows the line in use at that moment; picking an item calls switchCDN.
            dialog.setCount(player.getCDNCount());
            dialog.setIndex(player.getCurrentCDNIndex());
            dialog.setItemClickListener(player::switchCDN);
            dialog.show(getSupportFragmentManager(), "CDNSwitchDialog");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
    }
}
