/*
 * A Robolectric test that starts a local AppServer through TestServer.start, which also points
 * AppUrl at it. It then builds LoginActivity through its lifecycle and prints the visible view
 * tree as indented text.
 */
package com.sellavik.lzbrowser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellavik.lzbrowser.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/**
 * The README's start command (not part of the test run): starts the server stand-in, opens the
 * launcher screen under Robolectric and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppServer server = TestServer.start();
        System.out.println("server stand-in: " + server.url());
        // setup runs create, start, postCreate, resume and visible, so the layout is attached
        // before printing.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        server.stop();
    }

    private static void print(View view, String indent) {
        // Returning on a view that is not visible also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view prints its hint in parentheses; for example, an empty EditText
            // with hint X prints "EditText: (X)".
            System.out.println(indent + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index), indent + "  ");
            }
        }
    }
}
