/*
 * Starts the app's screens with explicit intents and passes data as extras: a URL under "loadUrl",
 * or an article id plus a comment turned into JSON by Gson, which the receiving screen parses
 * back. A single shared instance is exposed to Java as a static field. toLogin and toHome also
 * finish the calling activity, so Back does not return to it.
 */
package com.sellavik.lzbrowser.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.sellavik.lzbrowser.activity.comment.CommentDetailActivity
import com.sellavik.lzbrowser.activity.home.HomeActivity
import com.sellavik.lzbrowser.activity.login.LoginActivity
import com.sellavik.lzbrowser.activity.web.DoWebViewActivity
import com.sellavik.lzbrowser.net.response.ArticalCommentOneResponse

/**
 * Opens the app's screens, and through the navigator what lies outside the app.
 */
class AppRouter {

    val navigator = Navigator()

    class Navigator {
        fun openUrl(activity: Activity, url: String?) {
            // If no installed app handles a VIEW intent for this URI, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun openArticleDetail(activity: Activity, url: String) {
        activity.startActivity(Intent(activity, DoWebViewActivity::class.java).putExtra("loadUrl", url))
    }

    /**
     * An APK item's page is a web page too, whose download link hands on to FileDownloader.
     */
    fun openApkDetail(activity: Activity, url: String) {
        openArticleDetail(activity, url)
    }

    fun openCommentDetail(activity: Activity, articleId: String, comment: ArticalCommentOneResponse.DatasBean?) {
        // Gson writes a null comment as the JSON text null, so the detail screen still receives a
        // "comment" extra.
        activity.startActivity(Intent(activity, CommentDetailActivity::class.java)
                .putExtra("articalId", articleId).putExtra("comment", Gson().toJson(comment)))
    }

    fun toLogin(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }

    fun toHome(activity: Activity) {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }

    companion object {
        @JvmField
        val instance = AppRouter()
    }
}
