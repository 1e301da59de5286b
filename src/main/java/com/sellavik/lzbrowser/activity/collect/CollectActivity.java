/*
 * The screen builds one adapter over collectList, posts the first request, and posts again with
 * the next page on each pull-up at the bottom, always with the same openid and a page size of ten.
 * CollectListCallback is handed the activity itself, and the package-private accessors below are
 * the only way code outside the class can change page and collectList. A tap on a row reads the
 * item at that position and opens one of two detail screens depending on its art_classify.
 */
package com.sellavik.lzbrowser.activity.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.ArticleListAdapter;
import com.sellavik.lzbrowser.base.BaseActivity;
import com.sellavik.lzbrowser.base.BaseRequest;
import com.sellavik.lzbrowser.listener.ItemClickListener;
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity;
import com.sellavik.lzbrowser.utils.AppConstants;
import com.sellavik.lzbrowser.utils.AppRouter;
import com.sellavik.lzbrowser.utils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's collected articles, ten a page. Pulling up asks for the page after the one the
 * server last served; CollectListCallback fills the list and picks the list or the empty state.
 */
public final class CollectActivity extends BaseActivity
        implements SpringView.OnFreshListener, ItemClickListener {

    private final String TAG = "CollectActivity";
    /**
     * Shared by reference with mAdapter, so rows appear only when items are added here and the
     * adapter is notified. Within this class only appendCollectList adds, and it adds DatasBean
     * items, which onRecyclerViewClick relies on when it casts.
     */
    private final List<Object> collectList = new ArrayList<>();
    private ArticleListAdapter mAdapter;
    /**
     * Kept as a string because it goes straight into the request map; onLoadmore parses it and
     * adds one, so a non-numeric value set through setPage would make parseInt throw.
     */
    private String page = "1";

    // 供请求回调访问
    String getTag() {
        return TAG;
    }

    /**
     * Changes only what the next requestCollectList sends; it posts nothing by itself.
     */
    void setPage(String page) {
        this.page = page;
    }

    /**
     * Returns the live list, not a copy, so edits made through it show only after the adapter is
     * notified.
     */
    List<Object> getCollectList() {
        return collectList;
    }

    /**
     * A null list adds nothing but still notifies the adapter. mAdapter is set in onCreate, so a
     * call before onCreate would throw a NullPointerException.
     */
    void appendCollectList(List<ArticleListResponseEntity.DatasBean> list) {
        if (list != null) {
            collectList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ((TextView) findViewById(R.id.tool_bar_title)).setText("我的收藏");
        findViewById(R.id.tool_bar_back_layout).setOnClickListener(this);
        // Built before the request at the end of onCreate, so the adapter exists by the time any
        // answer arrives.
        mAdapter = new ArticleListAdapter(this, collectList);
        mAdapter.setOnItemClickListener(this);
        RecyclerView mListView = findViewById(R.id.collect_listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mAdapter);
        SpringView mSpringView = findViewById(R.id.collect_springview);
        mSpringView.setType(SpringView.Type.FOLLOW);
        // Only the bottom edge pulls, so onLoadmore is the listener call that matters here.
        mSpringView.setGive(SpringView.Give.BOTTOM);
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(this);
        // A new activity sends page "1".
        requestCollectList();
    }

    /**
     * 请求收藏列表
     */
    private void requestCollectList() {
        Map<String, String> mRequest = new HashMap<>();
        mRequest.put("openid", UserSession.getOpenId());
        mRequest.put("page", page);
        // The page size is fixed at ten and never changes with the page number.
        mRequest.put("pagesize", "10");
        BaseRequest.post(AppConstants.accessor.getStoreGet(), mRequest, new CollectListCallback(this));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {
        // For example, "3" becomes "4". The page moves on before any answer arrives, and it stays
        // there unless setPage sets it again.
        page = (Integer.parseInt(page) + 1) + "";
        requestCollectList();
    }

    @Override
    protected void onClickView(View v) {
        // v may be null; only the back entry reacts.
        if (v != null && v.getId() == R.id.tool_bar_back_layout) {
            finish();
        }
    }

    @Override
    public void onRecyclerViewClick(@Nullable View v, int pos) {
        // The position must be in range, or get throws; the cast assumes the item is a DatasBean.
        ArticleListResponseEntity.DatasBean bean = (ArticleListResponseEntity.DatasBean) collectList.get(pos);
        // "2".equals(...) is false for a null classify, so an item without one opens as an
        // article.
        if ("2".equals(bean.getArt_classify())) {
            AppRouter.instance.openApkDetail(this, bean.getArt_url());
        } else {
            AppRouter.instance.openArticleDetail(this, bean.getArt_url());
        }
    }
}
