package com.sellavik.lzbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.sellavik.lzbrowser.base.BaseRequest;
import com.sellavik.lzbrowser.net.AppUrl;
import com.sellavik.lzbrowser.utils.AppConstants;
import com.sellavik.lzbrowser.utils.UserSession;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Test helpers: a server stand-in of each test's own that the app is pointed at, waiting for
 * the app's answers on the main looper, a login as the login screen makes it, and a pull up.
 */
public abstract class TestServer {

    protected AppServer server;

    @Before
    public void startServer() {
        server = start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static AppServer start() {
        AppServer server = new AppServer(0);
        server.start();
        AppUrl.Companion.setAPP_REQUEST_URL(server.url());
        return server;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests already sent come back, for tests that expect nothing to change. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in with LOGIN_MB and keeps the openid, as the login screen does. */
    public static void login(String mobile) {
        BaseRequest.post(AppConstants.accessor.getLoginMobile(), Collections.singletonMap("mobile", mobile),
                new BaseRequest.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        UserSession.setOpenId(JsonParser.parseString(result).getAsJsonObject()
                                .getAsJsonObject("datas").get("openid").getAsString());
                    }
                });
        await(() -> !UserSession.getOpenId().isEmpty());
    }

    /** Scrolls the list to its end and drags the SpringView holding it up past the threshold. */
    public static void pullUp(RecyclerView list, View springView) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] step : steps) {
            springView.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
    }
}
