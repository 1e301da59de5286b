/*
 * For each download the page starts, a file name is guessed from the URL, Content-Disposition and
 * MIME type, and a new FileDownloader bound to the activity fetches it.
 */
package com.sellavik.lzbrowser.activity.web

import android.webkit.DownloadListener
import android.webkit.URLUtil
import com.sellavik.lzbrowser.utils.FileDownloader

/**
 * Hands a page's download on to FileDownloader.
 */
class DownloadHandler(private val activity: DoWebViewActivity) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                 mimetype: String?, contentLength: Long) {
        FileDownloader(activity).download(url, URLUtil.guessFileName(url, contentDisposition, mimetype))
    }
}
