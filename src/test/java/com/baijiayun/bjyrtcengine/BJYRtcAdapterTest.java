/*
 * End-to-end loopback: the adapter publishes its own stream, then subscribes to it as uid 7 and
 * plays it. Observer callbacks are recorded as strings, so the first frame, a 1280x720 size and
 * level 4 can be checked. await polls each condition while advancing the main looper.
 */
package com.baijiayun.bjyrtcengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * 引擎初始化, 进房, 以 720P 推流, 订阅自己的流并播放, 收到首帧和分辨率.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BJYRtcAdapterTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 1000 rounds, each advancing looper time by 100 ms and sleeping 10 ms of real
        // time so engine threads can progress; a condition still false afterwards fails the
        // assertion.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void publishedStreamPlaysBackAtPublishedResolution() throws Exception {
        List<String> log = new ArrayList<>();
        BJYRtcAdapter adapter = new BJYRtcAdapter(RuntimeEnvironment.getApplication());
        assertTrue(adapter.initEngine(new HashMap<>()));
        adapter.setRtcEngineObserver(new BJYRtcEventObserver() {
            @Override public void onEngineReady() { log.add("ready"); }
            @Override public void onFirstFrameAvailable(String uid, int sessionType) { log.add("first " + uid + " " + sessionType); }
            @Override public void onVideoResolution(int level, String uid) { log.add("level " + level + " " + uid); }
            @Override public void onFrameResolutionChanged(int w, int h, int rotation, int sessionType, String uid) { log.add(w + "x" + h + " " + uid + " " + sessionType); }
        });
        // The room is joined only after the ready callback has arrived.
        await(() -> log.contains("ready"));

        Map<String, Object> room = new HashMap<>();
        room.put("token", "token-7");
        room.put("roomid", "room-3");
        room.put("uid", "7");
        room.put("username", "teacher");
        // 0 is the success result expected from joinRoom.
        assertEquals(0, adapter.joinRoom(room));
        adapter.changeVideoResolutionByLevel(4);
        adapter.startPreview(adapter.createVideoCanvas(true));
        adapter.publish(true, true);
        await(adapter::isPublished);

        adapter.subscribe("7", true, true, 1);
        await(() -> adapter.getRemoteStreamStatus("7", 1));
        // Cleared so only callbacks caused by play are checked.
        log.clear();
        adapter.play("7", adapter.createVideoCanvas(true), 1);
        await(() -> log.contains("first 7 1"));
        // Level 4, chosen before publishing, is expected back as 1280x720 on the played stream.
        assertTrue(log.contains("1280x720 7 1"));
        assertTrue(log.contains("level 4 7"));
        adapter.dispose();
    }
}
