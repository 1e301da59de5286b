/*
 * Handles taps on search results by marking the tapped article entry as read, redrawing its row,
 * and opening its URL. An app-type entry opens the app detail page and any other entry opens the
 * article page.
 */
package com.sellavik.lzbrowser.activity.search

import android.view.View
import com.sellavik.lzbrowser.listener.ItemClickListener
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity
import com.sellavik.lzbrowser.utils.AppRouter

/**
 * 类描述：点击事件
 */
class SearchItemClickListener(val activity: SearchActivity) : ItemClickListener {
    override fun onRecyclerViewClick(view: View?, position: Int) {
        // Positions past the end of the list and items that are not article entries are ignored,
        // so taps on rows of other types do nothing.
        if (activity.datas.size > position) {
            if (activity.datas[position] is ArticleListResponseEntity.DatasBean) {
                val bean = activity.datas[position] as? ArticleListResponseEntity.DatasBean
                if (bean != null) {
                    bean.isReadOver = true
                    activity.adapter.notifyItemChanged(position)
                    val artUrl = bean.art_url.toString()
                    // The classify value is compared as text, so only the exact "2" opens the app
                    // detail screen; every other value, including null, opens the article screen.
                    if (bean.art_classify.toString() == "2") {
                        AppRouter.instance.openApkDetail(activity, artUrl)
                    } else {
                        AppRouter.instance.openArticleDetail(activity, artUrl)
                    }
                }
            }
        }

    }
}
