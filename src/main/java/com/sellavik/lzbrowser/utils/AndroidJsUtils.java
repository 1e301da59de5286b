package com.sellavik.lzbrowser.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.sellavik.lzbrowser.activity.comment.CommentActivity;
import com.sellavik.lzbrowser.activity.web.DoWebViewActivity;

/**
 * The "mobile" object that the web pages call. Its methods run on the WebView's thread, so what
 * touches the screen is posted to the UI thread.
 */
public class AndroidJsUtils {
    private final Activity activity;
    private final DoWebViewActivity webActivity;

    public AndroidJsUtils(Activity activity, DoWebViewActivity webActivity, boolean inDialog) {
        this.activity = activity;
        this.webActivity = webActivity;
    }

    @JavascriptInterface
    public void showReward(final String rewardText) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webActivity.showReward(rewardText);
            }
        });
    }

    @JavascriptInterface
    public void openComment(String articleId) {
        activity.startActivity(new Intent(activity, CommentActivity.class).putExtra("articalId", articleId));
    }
}
