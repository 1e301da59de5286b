/*
 * Uses the application context from MyApplication, so it works without an activity, but only after
 * Application.onCreate has set that context.
 */
package com.sellavik.lzbrowser.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.sellavik.lzbrowser.base.MyApplication;

public final class ToastUtils {

    /**
     * Must be called on a thread with a Looper, such as the main thread, or makeText throws.
     */
    public static void show(String msg) {
        Toast.makeText(MyApplication.Companion.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The app's version code, 0 when it can't be read.
     */
    public static int getVersionCode() {
        Context context = MyApplication.Companion.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
