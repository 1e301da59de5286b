/*
 * Each call fetches the private "user_session" preferences through the application context.
 * setOpenId uses apply, which updates memory at once and writes to disk later, so a getOpenId
 * right after it sees the new value.
 */
package com.sellavik.lzbrowser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellavik.lzbrowser.base.MyApplication;

/**
 * The logged-in user's openid, kept in SharedPreferences. "" when nobody is logged in.
 */
public final class UserSession {

    private static SharedPreferences preferences() {
        return MyApplication.Companion.getAppContext()
                .getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    public static String getOpenId() {
        return preferences().getString("openid", "");
    }

    public static void setOpenId(String openId) {
        preferences().edit().putString("openid", openId).apply();
    }
}
