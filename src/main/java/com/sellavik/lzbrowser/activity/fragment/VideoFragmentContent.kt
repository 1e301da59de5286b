/*
 * Reuses the column fragment's loading and list, changing only the endpoint the request posts to
 * and the adapter, which also gets this fragment as its listener.
 */
package com.sellavik.lzbrowser.activity.fragment

import android.support.v7.widget.RecyclerView
import com.sellavik.lzbrowser.article.VideoListAdapter
import com.sellavik.lzbrowser.utils.AppConstants

/**
 * One column's videos, listed by VideoListAdapter.
 */
class VideoFragmentContent : ZQFragmentContent() {

    override fun createAdapter(): RecyclerView.Adapter<*> =
            VideoListAdapter(context, datas).also { it.setListener(this) }

    override fun getOptType(): String = AppConstants.accessor.getVideoList()

    companion object {
        fun newInstance(typeId: String, typeName: String): VideoFragmentContent =
                withColumn(VideoFragmentContent(), typeId, typeName)
    }
}
