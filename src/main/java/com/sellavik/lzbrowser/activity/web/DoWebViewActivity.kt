/*
 * Shows one web page, passed in as the "loadUrl" extra, in a WebView whose settings, JavaScript
 * bridge and clients are all set up in onCreate before the first load. Every load goes through
 * loadUrlWithCookie, which first stores a cookie carrying the user's open id and app version for
 * that URL. Back handling depends on pushFlag: at 2 it leaves for the login or home screen based
 * on whether an open id exists, otherwise it steps back through WebView history before finishing.
 * Images picked for page file inputs come back through onActivityResult and are handed to the
 * pending upload callback.
 */
package com.sellavik.lzbrowser.activity.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.sellavik.lzbrowser.R
import com.sellavik.lzbrowser.db.dao.HistoryDao
import com.sellavik.lzbrowser.db.manager.DbManager
import com.sellavik.lzbrowser.base.BaseActivity
import com.sellavik.lzbrowser.net.AppUrl
import com.sellavik.lzbrowser.utils.AndroidJsUtils
import com.sellavik.lzbrowser.utils.AppConstants
import com.sellavik.lzbrowser.utils.AppRouter
import com.sellavik.lzbrowser.utils.LogUtils
import com.sellavik.lzbrowser.utils.ToastUtils
import com.sellavik.lzbrowser.utils.UserSession

class DoWebViewActivity : BaseActivity() {

    private val TAG = "DoWebViewActivity"
    /**
     * Null when the starting intent has no "loadUrl" extra; both load paths then skip loading and
     * the view stays blank.
     */
    private var loadUrl: String? = ""
    /**
     * Read once in initWebView, so logging in or out while this screen is open does not change
     * where back leads; empty means no user.
     */
    private var openId: String = ""

    private var pushFlag = 0  // 为2时返回按登录状态跳转页面


    private lateinit var webView: WebView
    private lateinit var cacheUrlList: List<String>
    private var historyDao: HistoryDao? = null  // 本地历史记录

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_do_web_view)
        initWebView()
    }

    override fun onResume() {
        super.onResume()
        try {
            // onResume also runs right after onCreate, so a URL whose checked query parameter is
            // "1" is loaded twice on first display and again on every return; any other value
            // leaves the page as it is.
            if (loadUrl != null && loadUrl != "") {
                val parse = Uri.parse(loadUrl)
                val query = parse.getQueryParameter("bfzyaphdhb")
                mPrint(this@DoWebViewActivity, TAG, "mReload = $query")
                if (query != null && query== "1") {
                    mPrint(this@DoWebViewActivity, TAG, "需要重新加载")
                    loadUrlWithCookie()
                } else {
                    mPrint(this@DoWebViewActivity, TAG, "不需要重新加载")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView() {
        webView = findViewById(R.id.do_web_view)
        cacheUrlList = ArrayList()
        openId = UserSession.getOpenId()
        loadUrl = intent.getStringExtra("loadUrl")
        pushFlag = intent.getIntExtra("pushFlag", 0)

        // If the database manager throws, a directly built HistoryDao is used instead, so
        // historyDao is never null after setup.
        try {
            val daoSession = DbManager.getInstance()
            historyDao = daoSession.getHistoryDao()
        } catch (e: Exception) {
            historyDao = HistoryDao()
        }
        // The activity itself is the listener for both toolbar views, and onClickView tells them
        // apart by id.
        findViewById<LinearLayout>(R.id.tool_bar_back_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.tool_bar_back_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.tool_bar_close).setOnClickListener(this)
        //初始化设置webView
        val webSettings = webView.settings
        //JS交互 可能有安全隐患
        webSettings.javaScriptEnabled = true
        webSettings.setDefaultTextEncodingName("utf-8") // 设置字符编码
        // 自适应屏幕
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // 缓存策略
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        //其他细节操作
        // 启用DOM存储
        webSettings.domStorageEnabled = true
        //支持通过 JS 打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccessFromFileURLs = true
        // https 页面不加载 http 内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        //关闭过度滚动效果
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        /** 添加与页面交互的实例 */
        webView.addJavascriptInterface(AndroidJsUtils(this@DoWebViewActivity, this@DoWebViewActivity, false), "mobile")

        // The download handler and both clients are attached before the first load so that the
        // first page already goes through them.
        webView.setDownloadListener(DownloadHandler(this@DoWebViewActivity))
        webView.webViewClient = WebClient(this@DoWebViewActivity)
        webView.webChromeClient = ChromeClient(this@DoWebViewActivity)
        loadUrlWithCookie()
    }

    private fun loadUrlWithCookie() {
        if (loadUrl != null && loadUrl != "") {
            val cookieManager = CookieManager.getInstance()
            // With open id "abc" and version code 12, the stored value is "<cookie
            // name>=abc!android!12"; an empty open id gives "<cookie name>=!android!12".
            cookieManager.setCookie(loadUrl, AppConstants.accessor.getCookieName() + "=" + openId + "!android!" + ToastUtils.getVersionCode())
            cookieManager.setCookie(loadUrl,  "domain=" + AppUrl.COMDOMAIN)

            // Before Lollipop, cookies are pushed to storage with CookieSyncManager; from Lollipop
            // onward flush writes them out, so they are in place before loadUrl runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(this)
                CookieSyncManager.getInstance().sync()
            } else {
                CookieManager.getInstance().flush()
            }
            // Only logs whether any cookie is now stored for the URL, not its value.
            val cookie = CookieManager.getInstance().getCookie(loadUrl)
            LogUtils.debug(TAG, "加载url 测试cookie = " + (cookie != null))
            webView.loadUrl(loadUrl)
        }
    }

    /**
     * 返回上一个页面
     */
    override fun onBackPressed() {
        // The same back rule is repeated in onClickView and onKeyDown; a change to it has to be
        // made in all three places.
        if (pushFlag == 2) {
            if (openId == "") {
                AppRouter.instance.toLogin(this)
            } else {
                AppRouter.instance.toHome(this)
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            } else { // 返回上一个页面
                finish()
            }
        }

    }

    override fun onClickView(view: View?) {
        when(view?.id) {
            R.id.tool_bar_back_layout -> {
                if (pushFlag == 2) {
                    if (openId == "") {
                        AppRouter.instance.toLogin(this)
                    } else {
                        AppRouter.instance.toHome(this)
                    }
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else { // 返回上一个页面
                        finish()
                    }
                }
            }
            // Close always finishes the screen, with no WebView history step and no pushFlag
            // routing.
            R.id.tool_bar_close -> {
                finish()
            }
        }
    }

    fun showReward(rewardText: String) {
        showRewardDialog(rewardText, 0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pushFlag == 2) {
                if (openId == "") {
                    AppRouter.instance.toLogin(this)
                } else {
                    AppRouter.instance.toHome(this)
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else { // 返回上一个页面
                    finish()
                }
            }
            // Returning true consumes the back key, so the default back handling does not also run
            // after the routing above.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 文件上传
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Each pending callback must be answered exactly once; after that it is set to null so a later
     * result cannot answer it again.
     */
    internal var uploadMessageArray: ValueCallback<Array<Uri>>? = null

    /**
     * 从SD卡上获取图片
     */
    internal fun openImagePicker() {
        try {
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            pickIntent.type = "image/*"
            // The 1024 request code is what onActivityResult matches to recognise this pick.
            startActivityForResult(pickIntent, 1024)
        } catch (e: Exception) {
            e.printStackTrace()
            // When no picker can be started, the pending callbacks get null so the page's file
            // input ends without a file.
            if (uploadMessageArray != null) {
                uploadMessageArray?.onReceiveValue(null)
                uploadMessageArray = null
            }
            if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }
    }

    private fun handleFileResult(intent: Intent?) {
        // A result is delivered only when the returned intent has a data Uri; the array callback
        // receives it as a one-element array.
        if (uploadMessageArray != null && intent != null && intent.data != null) {
            val result = intent.data as Uri
            val arr = arrayOf(result)
            uploadMessageArray?.onReceiveValue(arr)
            uploadMessageArray = null
        }
        if (uploadMessage != null && intent != null && intent.data != null) {
            val result = intent.data as Uri
            uploadMessage?.onReceiveValue(result)
            uploadMessage = null
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes are ignored. A cancelled pick answers the pending
        // callbacks with null so the page's file input is released.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            handleFileResult(data)
        } else if (requestCode == 1024 && resultCode == Activity.RESULT_CANCELED) {
            if (uploadMessageArray != null) {
                uploadMessageArray?.onReceiveValue(null)
                uploadMessageArray = null
            }
            if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
