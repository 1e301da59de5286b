/*
 * The search button reads the trimmed keyword and posts page 1 with twenty results. Every answer
 * clears datas before adding, so the list holds only the latest search, and an answer that is not
 * "ok" empties it. datas and adapter are not private, and the adapter lists datas by reference.
 */
package com.sellavik.lzbrowser.activity.search

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.sellavik.lzbrowser.R
import com.sellavik.lzbrowser.article.ArticleListAdapter
import com.sellavik.lzbrowser.base.BaseRequest
import com.sellavik.lzbrowser.base.BaseActivity
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity
import com.sellavik.lzbrowser.utils.AppConstants
import com.sellavik.lzbrowser.utils.ToastUtils
import com.sellavik.lzbrowser.utils.UserSession

/**
 * Articles whose title holds the keyword. SearchItemClickListener handles a tap on a result.
 */
class SearchActivity : BaseActivity() {

    /**
     * Filled only by search; the adapter reads this same list.
     */
    val datas = ArrayList<Any>()
    lateinit var adapter: ArticleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        findViewById<TextView>(R.id.tool_bar_title).text = "搜索"
        findViewById<View>(R.id.tool_bar_back_layout).setOnClickListener(this)
        findViewById<View>(R.id.search_button).setOnClickListener(this)
        adapter = ArticleListAdapter(this, datas)
        adapter.setOnItemClickListener(SearchItemClickListener(this))
        val listView = findViewById<RecyclerView>(R.id.search_list)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.tool_bar_back_layout -> finish()
            R.id.search_button -> search(findViewById<EditText>(R.id.search_edit).text.toString().trim())
        }
    }

    private fun search(keyword: String) {
        // An empty keyword shows a toast, sends nothing, and leaves the old results in place.
        if (keyword == "") {
            ToastUtils.show("请输入搜索内容")
            return
        }
        val request = hashMapOf("openid" to UserSession.getOpenId(), "searchtext" to keyword, "page" to "1", "pagesize" to "20")
        BaseRequest.post(AppConstants.accessor.getArtSearchText(), request, object : BaseRequest.Callback() {
            override fun onSuccess(result: String) {
                val mJson = Gson().fromJson(result, ArticleListResponseEntity::class.java)
                // Cleared before the answer is checked, so a failed answer blanks the previous
                // results.
                datas.clear()
                if (mJson != null && "ok" == mJson.ret && mJson.datas != null) {
                    datas.addAll(mJson.datas)
                }
                // Called on every answer, so the list redraws even when it was only cleared.
                adapter.notifyDataSetChanged()
            }
        })
    }
}
