/*
 * Runs a cold start end to end in Robolectric. It builds WelcomeActivity, accepts the consent
 * dialog, waits for the opening ad's skip label, taps it, and follows the started intent into
 * MainActivity, whose home tab must show the first article title in the server's store. A second
 * WelcomeActivity is then built after a video URL is written into the first ad row, to check that
 * the ad's VideoView gets that path and is started. The video check comes last because it edits
 * the same ads row the first launch read.
 */
package com.garnonex.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.garnonex.finance.view.home.activity.MainActivity;
import com.garnonex.finance.view.home.activity.WelcomeActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The app's start: WelcomeActivity asks for consent, shows the opening ad from the API stand-in,
 * and goes on to MainActivity. Prints what the screens show (the README's start command).
 */
public class StartTest extends AppTest {

    @Test
    public void launchAgreeAdThenMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // setup() takes the activity through create, start and resume, so the consent dialog has
        // already been shown by now and is the latest dialog Robolectric recorded.
        Dialog consent = ShadowDialog.getLatestDialog();
        String consentText = shownText(consent.getWindow().getDecorView());
        System.out.println("== WelcomeActivity shows:\n" + consentText);
        assertTrue(consentText.contains("隐私政策及服务条款概要"));
        // The positive button must store the agreement under the key isagree as 1; the 0 passed to
        // getData is the default for a missing key.
        consent.findViewById(R.id.positive).performClick();
        assertEquals(1, SPUtils.getData(welcome, "isagree", 0));

        // Lets a second of scheduled work run so the ad request can start before the skip view is
        // polled.
        idleFor(1000);
        View skip = welcome.findViewById(R.id.tv_time_start);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        System.out.println("== WelcomeActivity shows the opening ad:\n" + shownText(welcome.getWindow().getDecorView()));
        assertTrue(((TextView) skip).getText().toString().startsWith("跳过"));
        skip.performClick();
        // getNextStartedActivity removes the intent it returns from Robolectric's record of
        // started activities.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the captured intent carries over whatever extras
        // WelcomeActivity put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The expected headline is read from the first articles row in the server's store, so the
        // check follows whatever data the store holds.
        String news = server.store.rows("articles").get(0).get("title").getAsString();
        waitFor(() -> shownText(main.getWindow().getDecorView()).contains(news));
        System.out.println("== MainActivity shows:\n" + shownText(main.getWindow().getDecorView()));
        // not logged in, so the login choice opens over the home tab
        assertEquals(LogingTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a video ad plays its video
        String video = System.getProperty("finance.baseurl") + "video/ad_open.mp4";
        // The first ads row is edited in place, so the next ad request returns the video;
        // addProperty on a JsonObject replaces any earlier video value.
        server.store.rows("ads").get(0).addProperty("video", video);
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three seconds of scheduled work run for the second launch before its skip label is
        // polled.
        idleFor(3000);
        waitFor(() -> again.findViewById(R.id.tv_time_start).getVisibility() == View.VISIBLE);
        ShadowVideoView player = shadowOf((VideoView) again.findViewById(R.id.video_welcome));
        assertEquals(video, player.getVideoPath());
        // START is the state ShadowVideoView records once start() is called, so this shows
        // playback was requested, not that any frames were decoded.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }
}
