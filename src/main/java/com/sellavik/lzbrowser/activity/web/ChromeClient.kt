package com.sellavik.lzbrowser.activity.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A page's file input: keeps its callback and opens the image picker, whose result
 * DoWebViewActivity hands back to the page.
 */
class ChromeClient(private val activity: DoWebViewActivity) : WebChromeClient() {

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                   fileChooserParams: FileChooserParams?): Boolean {
        activity.uploadMessageArray = filePathCallback
        activity.openImagePicker()
        return true
    }
}
