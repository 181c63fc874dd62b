package com.garnonex.finance;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.UserBean;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.LoginUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanretor.baselibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.Store;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base of the app's tests: starts the API stand-in once on a free port and points the app at it
 * (Constants.BASEURL reads finance.baseurl when the app first loads it), and lets a test wait for
 * replies, which come back through RxJava's io threads and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    private static final AtomicInteger pending = new AtomicInteger();
    /** Work scheduled in an earlier test and finishing in this one does not count. */
    private static volatile int generation;

    @BeforeClass
    public static void startApi() throws IOException {
        if (server == null) {
            server = new ApiServer(Store.load());
            System.setProperty("finance.baseurl", "http://127.0.0.1:" + server.start(0) + "/");
        }
    }

    /**
     * Each test starts from the stand-in's seed data, with no tap of an earlier test blocking its
     * first one (ClickUtils keeps the last tap's time), with no file roots of an earlier test's
     * folders (FileProvider keeps them), and counts the RxJava work it starts.
     */
    @Before
    public void resetApi() throws Exception {
        server.store.reset();
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        int test = ++generation;
        pending.set(0);
        RxJavaPlugins.setScheduleHandler(run -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    if (generation == test) pending.decrementAndGet();
                }
            };
        });
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** Runs the main looper until every request sent has had its reply handled. */
    protected static void settle() {
        waitFor(() -> pending.get() == 0);
    }

    /**
     * Logs a user of the stand-in in the way the app keeps a login: the reply of user/login, read
     * into the app's bean and stored by LoginUtils (with WeChat binding marked as asked already).
     */
    protected static void login(String mobile, String password) throws IOException {
        URL url = new URL(System.getProperty("finance.baseurl") + "user/login?username=" + mobile + "&password=" + password);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            BaseBean<UserBean> reply = new Gson().fromJson(in, new TypeToken<BaseBean<UserBean>>() {
            }.getType());
            Context context = RuntimeEnvironment.getApplication();
            SPUtils.putData(context, "authorband", 1);
            LoginUtils.setUserData(context, reply.getData(), 2, mobile);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, firing what was posted with a delay. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts a view tree shows, one visible TextView a line. */
    protected static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
