/*
 * Counts the user as logged in whenever UserSession's openid is not empty.
 */
package com.sellavik.lzbrowser.utils;

public final class LoginUtils {

    public static boolean isLogin() {
        return !"".equals(UserSession.getOpenId());
    }
}
