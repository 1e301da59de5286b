/*
 * The kind of page comes from the intent at creation, five entries are wired to onClickView, and
 * one post asks for the column list. An "ok" answer reaches showColumns, which builds the pager's
 * adapter and links the tab strip to it. For kind 0 the pages are built here as ZQFragmentContent
 * fragments; for the other kinds TabPagerAdapter gets only the columns and the kind. Changing kind
 * restarts the activity with a new extra rather than swapping the adapter.
 */
package com.sellavik.lzbrowser.activity.home

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.google.gson.Gson
import com.sellavik.lzbrowser.R
import com.sellavik.lzbrowser.activity.collect.CollectActivity
import com.sellavik.lzbrowser.activity.fragment.ZQFragmentContent
import com.sellavik.lzbrowser.activity.search.SearchActivity
import com.sellavik.lzbrowser.article.TabPagerAdapter
import com.sellavik.lzbrowser.base.BaseActivity
import com.sellavik.lzbrowser.base.BaseRequest
import com.sellavik.lzbrowser.net.response.ZqArticleTitleTypeResponseEntity
import com.sellavik.lzbrowser.utils.AppConstants

/**
 * The columns as pages. The entries on top pick what the pages list (the "tabType" extra of
 * TabPagerAdapter: 0 articles, 1 videos, 2 BD) and open search and the collect list.
 */
class HomeActivity : BaseActivity() {

    /**
     * Stays 0 when the intent has no "tabType" extra.
     */
    private var tabType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabType = intent.getIntExtra("tabType", 0)
        for (id in intArrayOf(R.id.home_tab_article, R.id.home_tab_video, R.id.home_tab_bd, R.id.home_search, R.id.home_collect)) {
            findViewById<View>(id).setOnClickListener(this)
        }
        // The column request sends an empty body.
        BaseRequest.post(AppConstants.accessor.getArtType(), HashMap<String, String>(), object : BaseRequest.Callback() {
            override fun onSuccess(result: String) {
                val mJson = Gson().fromJson(result, ZqArticleTitleTypeResponseEntity::class.java)
                // Any other answer leaves the pager without an adapter and the tab strip empty.
                if (mJson != null && "ok" == mJson.ret && mJson.datas != null) {
                    showColumns(mJson.datas)
                }
            }
        })
    }

    private fun showColumns(columns: List<ZqArticleTitleTypeResponseEntity.DatasBean>) {
        val pager = findViewById<ViewPager>(R.id.home_pager)
        pager.adapter = if (tabType == 0) {
            // Each column becomes one page, in list order, built from that column's id and name.
            TabPagerAdapter(supportFragmentManager, columns, 0,
                    columns.map { ZQFragmentContent.newInstance(it.art_typeid + "", it.art_typename + "") })
        } else {
            TabPagerAdapter(supportFragmentManager, columns, tabType)
        }
        // Runs after the adapter is set, so the tabs are built from the pages it has.
        findViewById<TabLayout>(R.id.home_tabs).setupWithViewPager(pager)
    }

    override fun onClickView(v: View?) {
        // A null view gives a null id and matches no branch.
        when (v?.id) {
            R.id.home_tab_article -> switchTabType(0)
            R.id.home_tab_video -> switchTabType(1)
            R.id.home_tab_bd -> switchTabType(2)
            R.id.home_search -> startActivity(Intent(this, SearchActivity::class.java))
            R.id.home_collect -> startActivity(Intent(this, CollectActivity::class.java))
        }
    }

    /**
     * The pager's fragments are kept by position, so another kind of page starts the screen anew.
     */
    private fun switchTabType(type: Int) {
        // Choosing the kind already shown does nothing. finish drops this instance, so Back does
        // not return to the old kind.
        if (type != tabType) {
            startActivity(Intent(this, HomeActivity::class.java).putExtra("tabType", type))
            finish()
        }
    }
}
