/*
 * Two VloudClient instances join room-2 at the same address. One publishes a stream, and the other
 * receives it, subscribes and checks the values of its first statistics report. Client stores the
 * join flag and the last published stream from its observer callbacks in volatile fields, so the
 * polling test thread sees writes from whichever thread calls back. await drives the main looper
 * between polls.
 */
package org.dalsano.webrtc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.dalsano.webrtc.sdk.bean.JoinConfig;
import org.dalsano.webrtc.sdk.bean.VloudRoomInfo;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;
import org.dalsano.webrtc.sdk.stats.VloudStatsReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * 两个客户端进同一房间, 一个推流, 另一个订阅后收到流和统计报告.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VloudRoomTest {

    static class Client extends VloudClientObserver {
        volatile boolean joined;
        volatile VloudStream remote;

        @Override public void onRoomJoined(String roomId, VloudRoomInfo roomInfo) { joined = true; }
        @Override public void onStreamPublished(VloudStream stream) { remote = stream; }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 1000 rounds of 100 ms looper time plus 10 ms of real sleep, about 100 s
        // simulated and at least 10 s real, which gives background threads time to deliver
        // callbacks.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails as an assertion.
        assertTrue(done.getAsBoolean());
    }

    private static VloudClient join(Client observer, String userId) {
        VloudClient client = VloudClient.create("wss://rtc", observer);
        client.statisticsStatus(true, 1000, 1);
        client.joinRoom(new JoinConfig.Builder().setRoomId("room-2").setUserId(userId).create(), "token");
        return client;
    }

    @Test
    public void publishedStreamIsSubscribedWithReport() throws Exception {
        VloudClient.initGlobals(RuntimeEnvironment.getApplication());
        Client publisherEvents = new Client(), viewerEvents = new Client();
        VloudClient publisher = join(publisherEvents, "11");
        VloudClient viewer = join(viewerEvents, "12");
        await(() -> publisherEvents.joined && viewerEvents.joined);

        VloudStream local = VloudStream.create(VloudStreamConfig.Builder.create().setStreamId("s-11").setHasAudio(true).setHasVideo(true)
                .setAudioCodec("OPUS").setAudioBandWidth(32).setVideoCodec("H264").setFps(15).addVideoInfo(1280, 720, 1200).getConfig());
        publisher.addStream(local);
        local.publish();
        await(() -> viewerEvents.remote != null);
        VloudStream remote = viewerEvents.remote;
        assertEquals("11", remote.getUserId());
        assertEquals("s-11", remote.getStreamId());

        // A one-slot array, because the anonymous observer can capture only effectively final
        // locals but must hand the report back.
        VloudStatsReport[] report = new VloudStatsReport[1];
        // Registered before subscribing and starting reports, so the first report is not missed.
        remote.registerObserver(new VloudStreamObserver() {
            @Override
            public void onStreamReport(VloudStream stream, VloudStatsReport statsReport) {
                report[0] = statsReport;
            }
        });
        remote.subscribe();
        remote.startReportStatus();
        await(() -> report[0] != null);
        assertEquals(1200, report[0].bitrate.videoDownload);
        assertEquals(32, report[0].bitrate.audioDownload);
        assertEquals(1280, report[0].resolution.width);
        assertEquals(720, report[0].resolution.height);
        assertEquals(15, report[0].framerate);
        // Bytes received equal the two bitrates summed, 1200 + 32 = 1232, times 1000 over 8 bits:
        // 154000.
        assertEquals(1232 * 1000 / 8, report[0].statsStatistics.getAudioBytesReceived() + report[0].statsStatistics.getVideoBytesReceived());
        VloudClient.destroy(publisher);
        VloudClient.destroy(viewer);
    }
}
