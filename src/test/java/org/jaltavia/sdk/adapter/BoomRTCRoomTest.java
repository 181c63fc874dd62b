/*
 * Two ABRTC engines, for uids 1 and 2, join room-1. The teacher sets encoder parameters, starts a
 * camera preview and unmutes; the student unmutes and renders the teacher's stream. Events logs
 * callbacks as strings that await polls for. From onStatistics it keeps the last local and remote
 * entries whose audio and video bitrates are both positive, together with the whole report that
 * held them. The test grants camera and audio permissions and registers a front camera with
 * ShadowCamera before joining. At the end it checks the bitrates, frame sizes and byte counters
 * each side was given.
 */
package org.jaltavia.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.FrameLayout;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.factory.BRTCFactory;
import org.jaltavia.sdk.model.BRTCUser;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * 两个用户进同一房间: 老师开预览并推流, 学生收到老师的流并渲染, 双方统计来自推出的流.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoomRTCRoomTest {

    static class Events extends BRTCListener {
        final List<String> log = new ArrayList<>();
        BRTCStatistics.BRTCLocalStatistics local;
        BRTCStatistics.BRTCRemoteStatistics remote;
        BRTCStatistics last;

        @Override public void onEnterRoom(int result) { log.add("enter " + result); }
        @Override public void onRemoteUserEnterRoom(String userId) { log.add("user " + userId); }
        @Override public void onUserVideoAvailable(String userId, boolean available) { log.add("video " + userId + " " + available); }
        @Override public void onFirstVideoFrame(String userId, int streamType, int width, int height) { log.add("frame " + userId + " " + width + "x" + height); }

        @Override
        public void onStatistics(BRTCStatistics statistics) {
            for (BRTCStatistics.BRTCLocalStatistics s : statistics.localArray) {
                // Only entries with both audio and video bitrate above zero are kept, so reports
                // from before both tracks flow do not end the wait at the statistics step.
                if (s.videoBitrate > 0 && s.audioBitrate > 0) { local = s; last = statistics; }
            }
            for (BRTCStatistics.BRTCRemoteStatistics s : statistics.remoteArray) {
                if (s.videoBitrate > 0 && s.audioBitrate > 0) { remote = s; last = statistics; }
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private ABRTC join(int uid, Events events) {
        // Both users share app, room and signature; only the uid and the token differ.
        BRTCInternalParams params = new BRTCInternalParams(new BRTCDef.BRTCParams("app", "room-1", new BRTCUser(uid), "sign"));
        params.context = app;
        params.uri = "wss://rtc";
        params.token = "token-" + uid;
        params.reportInterval = 1;
        ABRTC engine = BRTCFactory.createBRTC(params);
        // The listener is set before joinRoom so the enter-room result is logged.
        engine.setListener(events);
        engine.joinRoom(params);
        return engine;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void teacherPublishesCameraAndStudentReceivesItWithStats() throws Exception {
        // Robolectric denies these permissions unless they are granted, and the preview needs the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 as front-facing so the preview has a camera to open.
        ShadowCamera.addCameraInfo(0, front);
        Events teacherEvents = new Events(), studentEvents = new Events();
        ABRTC teacher = join(1, teacherEvents);
        ABRTC student = join(2, studentEvents);
        await(() -> teacherEvents.log.contains("enter 0") && studentEvents.log.contains("enter 0"));
        // Either side's notice of the other is enough; which one fires is left open.
        assertTrue(teacherEvents.log.contains("user 2") || studentEvents.log.contains("user 1"));

        BRTCSendVideoConfig video = new BRTCSendVideoConfig();
        video.resolution = new BRTCSendVideoConfig.Resolution(640, 480);
        video.bitrate = 600;
        // Set before the preview so the first local frame already has the 640x480 size awaited
        // next.
        teacher.setVideoEncoderParam(video);
        teacher.startLocalPreview(true, new BRTCAdaptCanvas(app, new FrameLayout(app)));
        await(() -> teacherEvents.log.contains("frame 1 640x480"));
        // Unmuting video is what makes the student see video available for uid 1.
        teacher.muteLocalVideo(false);
        await(() -> studentEvents.log.contains("video 1 true"));
        // Unmuted once the publish has settled: its track callbacks apply the mute state of their moment.
        teacher.muteLocalAudio(false);

        student.muteRemoteVideoStream("1", false);
        student.muteRemoteAudio("1", false);
        // The student renders the big stream of uid 1 after unmuting its video and audio, then
        // waits for that first frame at the sent size.
        student.startRemoteView("1", BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig.getValue(), new BRTCAdaptCanvas(app, new FrameLayout(app)));
        await(() -> studentEvents.log.contains("frame 1 640x480"));

        await(() -> teacherEvents.local != null && studentEvents.remote != null);
        // Expected values come from the encoder settings above, bitrate 600 and 640x480; audio is
        // checked at 32.
        assertEquals(600, teacherEvents.local.videoBitrate);
        assertEquals(32, teacherEvents.local.audioBitrate);
        assertEquals(640, teacherEvents.local.width);
        assertEquals("1", studentEvents.remote.userId);
        assertEquals(600, studentEvents.remote.videoBitrate);
        assertEquals(32, studentEvents.remote.audioBitrate);
        assertEquals(480, studentEvents.remote.height);
        // The byte counters come from the whole report that held the kept entries.
        assertTrue(teacherEvents.last.sendBytes > 0 && studentEvents.last.receiveBytes > 0);
        teacher.destroy();
        student.destroy();
    }
}
