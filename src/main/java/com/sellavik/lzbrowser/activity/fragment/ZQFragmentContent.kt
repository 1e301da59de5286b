/*
 * onCreate builds the adapter through createAdapter and posts one request to getOptType, for page
 * 1 of twenty items in the column named by the "typeId" argument. An "ok" answer is appended to
 * datas and the adapter is notified. onCreateView wraps that same adapter in a new RecyclerView,
 * so the adapter must exist before the view is made. Subclasses override the two open methods to
 * change the rows and the endpoint, and withColumn sets the arguments the request reads.
 */
package com.sellavik.lzbrowser.activity.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.sellavik.lzbrowser.article.ArticleListAdapter
import com.sellavik.lzbrowser.base.BaseRequest
import com.sellavik.lzbrowser.listener.ItemClickListener
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity
import com.sellavik.lzbrowser.utils.AppConstants
import com.sellavik.lzbrowser.utils.AppRouter
import com.sellavik.lzbrowser.utils.UserSession

/**
 * One column's articles. A tap opens the article, or for art_classify "2" the APK page.
 */
open class ZQFragmentContent : Fragment(), ItemClickListener {

    /**
     * Protected so subclass adapters list the same items this class fills.
     */
    protected val datas = ArrayList<Any>()
    private lateinit var adapter: RecyclerView.Adapter<*>

    protected open fun createAdapter(): RecyclerView.Adapter<*> =
            ArticleListAdapter(context, datas).also { it.setOnItemClickListener(this) }

    protected open fun getOptType(): String = AppConstants.accessor.getArtList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView reads the lateinit adapter; the fragment lifecycle calls
        // onCreate first.
        adapter = createAdapter()
        // Without arguments, art_typeid is sent as null.
        val request = hashMapOf("openid" to UserSession.getOpenId(), "art_typeid" to arguments?.getString("typeId"),
                "page" to "1", "pagesize" to "20")
        BaseRequest.post(getOptType(), request, object : BaseRequest.Callback() {
            override fun onSuccess(result: String) {
                val mJson = Gson().fromJson(result, ArticleListResponseEntity::class.java)
                // Any other answer leaves the list empty, with no message.
                if (mJson != null && "ok" == mJson.ret && mJson.datas != null) {
                    datas.addAll(mJson.datas)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = RecyclerView(inflater.context)
        listView.layoutManager = LinearLayoutManager(inflater.context)
        listView.adapter = adapter
        return listView
    }

    override fun onRecyclerViewClick(v: View?, pos: Int) {
        // getOrNull and as? turn an out-of-range position or an item that is not a DatasBean into
        // a no-op.
        val bean = datas.getOrNull(pos) as? ArticleListResponseEntity.DatasBean ?: return
        // A detached fragment has no activity, so the tap is dropped.
        val activity = activity ?: return
        if (bean.art_classify == "2") {
            AppRouter.instance.openApkDetail(activity, bean.art_url)
        } else {
            AppRouter.instance.openArticleDetail(activity, bean.art_url)
        }
    }

    companion object {
        fun newInstance(typeId: String, typeName: String): ZQFragmentContent = withColumn(ZQFragmentContent(), typeId, typeName)

        /**
         * Generic so subclass factories get their own type back; any arguments already set are
         * replaced.
         */
        fun <T : Fragment> withColumn(fragment: T, typeId: String, typeName: String): T {
            fragment.arguments = Bundle().apply {
                putString("typeId", typeId)
                putString("typeName", typeName)
            }
            return fragment
        }
    }
}
