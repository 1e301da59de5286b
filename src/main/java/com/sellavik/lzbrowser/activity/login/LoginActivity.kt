/*
 * If the user is already logged in, the activity sends them home and never sets its layout.
 * Otherwise the login button posts the trimmed number. An "ok" answer stores the openid from datas
 * and goes home. Any other answer shows the server's return_msg, and a failed request shows a
 * fixed network toast.
 */
package com.sellavik.lzbrowser.activity.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.sellavik.lzbrowser.R
import com.sellavik.lzbrowser.base.BaseActivity
import com.sellavik.lzbrowser.base.BaseRequest
import com.sellavik.lzbrowser.utils.AppConstants
import com.sellavik.lzbrowser.utils.AppRouter
import com.sellavik.lzbrowser.utils.LoginUtils
import com.sellavik.lzbrowser.utils.ToastUtils
import com.sellavik.lzbrowser.utils.UserSession

/**
 * The launcher: a logged-in user goes straight home, anyone else logs in with a mobile number.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (LoginUtils.isLogin()) {
            AppRouter.instance.toHome(this)
            // The return skips setContentView, so no login view is built.
            return
        }
        setContentView(R.layout.activity_login)
        findViewById<View>(R.id.login_button).setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        // Trimmed, so a field that holds only spaces counts as empty.
        val mobile = findViewById<EditText>(R.id.login_mobile).text.toString().trim()
        if (mobile == "") {
            ToastUtils.show("请输入手机号")
            return
        }
        BaseRequest.post(AppConstants.accessor.getLoginMobile(), mapOf("mobile" to mobile), object : BaseRequest.Callback() {
            override fun onSuccess(result: String) {
                // A body that is not a JSON object makes parsing or asJsonObject throw inside
                // onSuccess.
                val mJson = JsonParser.parseString(result).asJsonObject
                if ("ok" == mJson.get("ret")?.asString) {
                    // If datas or openid is missing, this line throws before the user is sent
                    // home.
                    UserSession.setOpenId(mJson.getAsJsonObject("datas").get("openid").asString)
                    AppRouter.instance.toHome(this@LoginActivity)
                } else {
                    // If return_msg is missing, "" + null shows the text "null".
                    ToastUtils.show("" + mJson.get("return_msg")?.asString)
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                ToastUtils.show("登录失败，请检查网络")
            }
        })
    }
}
