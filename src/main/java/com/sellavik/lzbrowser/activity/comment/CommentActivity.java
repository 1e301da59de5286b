/*
 * Screen that lists the first-level comments of one article and supports paging, liking and
 * writing comments. Each network action fills a request bean and wraps it in BaseRequest. Gson
 * turns it into the "jdata" body parameter, which is sent next to an opttype parameter and a
 * header taken from AppConstants.accessor, and the request is posted with xUtils. A matching
 * callback (CommentListCallback, ZanCallback or AddCommentCallback) writes back into commentList,
 * page and mAdapter through the package-private accessors. onResume reloads from page 1 when
 * logged in, and the bottom pull of the SpringView asks for the next page.
 */
package com.sellavik.lzbrowser.activity.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.CommentAdapter;
import com.sellavik.lzbrowser.base.BaseActivity;
import com.sellavik.lzbrowser.base.BaseRequest;
import com.sellavik.lzbrowser.listener.ItemClickListener;
import com.sellavik.lzbrowser.net.AppUrl;
import com.sellavik.lzbrowser.net.request.GetCommentListRequest;
import com.sellavik.lzbrowser.net.request.NewAddCommentRequest;
import com.sellavik.lzbrowser.net.request.NewZanRequest;
import com.sellavik.lzbrowser.net.response.ArticalCommentOneResponse;
import com.sellavik.lzbrowser.net.response.CommentListOneResponse;
import com.sellavik.lzbrowser.utils.AppConstants;
import com.sellavik.lzbrowser.utils.AppRouter;
import com.sellavik.lzbrowser.utils.LogUtils;
import com.sellavik.lzbrowser.utils.LoginUtils;
import com.sellavik.lzbrowser.utils.ToastUtils;
import com.sellavik.lzbrowser.utils.UserSession;
import com.sellavik.lzbrowser.widget.CommentDialog;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public final class CommentActivity extends BaseActivity
        implements SpringView.OnFreshListener, ItemClickListener {

    /**
     * Read by the callbacks through getTag so that their log lines share this tag.
     */
    private final String TAG = "CommentActivity";
    /**
     * Read once in initViews and sent with every request.
     */
    private String mOpenid;
    private String articleId = "0";
    /**
     * The same list instance is handed to CommentAdapter, so it is only cleared or changed in
     * place and never replaced; each change is followed by a notify call.
     */
    private List<ArticalCommentOneResponse.DatasBean> commentList;
    private CommentAdapter mAdapter;
    /**
     * The page number starts at 1. onResume resets it to 1, onLoadmore() adds one, a successful
     * list response replaces it with the server's next page, and a list error steps it back.
     */
    private int page = 1;

    // 供请求回调访问
    String getTag() {
        return TAG;
    }

    /**
     * Used by CommentListCallback, which replaces the page with the server's next page or steps it
     * back after an error.
     */
    int getPage() {
        return page;
    }

    void setPage(int page) {
        this.page = page;
    }

    /**
     * Lets ZanCallback change a row in place by its position.
     */
    List<ArticalCommentOneResponse.DatasBean> getCommentList() {
        return commentList;
    }

    CommentAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_new);
        initViews();
    }

    private void initViews() {
        TextView tool_bar_title = findViewById(R.id.tool_bar_title);
        tool_bar_title.setText("评论");
        LinearLayout tool_bar_back_layout = findViewById(R.id.tool_bar_back_layout);
        tool_bar_back_layout.setVisibility(View.VISIBLE);
        tool_bar_back_layout.setOnClickListener(this);
        findViewById(R.id.web_art_detail_write).setOnClickListener(this);
        // Created before the adapter is built, because the adapter keeps this reference.
        commentList = new ArrayList<>();
        mOpenid = UserSession.getOpenId();
        Intent intent = getIntent();
        // Cleared before the extra is read, so a missing "articalId" extra leaves it null instead
        // of the "0" default; requests pass it to setArt_id as it is.
        articleId = null;
        if(intent != null){
            articleId = intent.getStringExtra("articalId");
        }

        RecyclerView mListView = findViewById(R.id.comment_listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentAdapter(this, commentList);
        mAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        SpringView mSpringView = findViewById(R.id.comment_springview);
        // Only the bottom pull is given, which drives onLoadmore; onRefresh is therefore left
        // empty.
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setGive(SpringView.Give.BOTTOM);
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When not logged in, the current list is left as it is and no request is made.
        if (LoginUtils.isLogin()) {
            if(commentList != null){
                // The list is cleared and the adapter notified before page 1 is asked for, so rows
                // from an earlier visit are not appended to again.
                commentList.clear();
            }
            mAdapter.notifyDataSetChanged();
            page = 1;
            requestCommentList();
        }
    }

    /**
     * 请求评论列表
     */
    private void requestCommentList() {
        GetCommentListRequest mRequest = new GetCommentListRequest();
        mRequest.setOpenid(mOpenid);
        mRequest.setArt_id(articleId);
        // The page is sent as a string and the page size is fixed at 10, so page 2 asks for items
        // 11 to 20.
        mRequest.setPage(page + "");
        mRequest.setPagesize("10");
        // 请求一级评论 id置为-1
        mRequest.setTop_id("-1");
        BaseRequest<GetCommentListRequest> mBaseRequest =
                new BaseRequest<GetCommentListRequest>(mRequest);
        Gson mGson = new Gson();
        String params = mGson.toJson(mBaseRequest);
        // The opttype value chosen below selects the server action; here it is the first-level
        // comment list.
        RequestParams mRequestParams = new RequestParams(AppUrl.Companion.getAPP_REQUEST_URL());
        mRequestParams.setHeader(AppConstants.accessor.getHeaderName(),
                AppConstants.accessor.getHeaderValue());
        mRequestParams.addBodyParameter(AppConstants.accessor.getOptType(),
                AppConstants.accessor.getCommentOneGet());
        mRequestParams.addBodyParameter("jdata", params);
        // The logged URL is only a readable trace; the parameters actually travel in the POST
        // body.
        LogUtils.log(TAG, "获取1级评论 url = " + AppUrl.Companion.getAPP_REQUEST_URL()
                + "?opttype=COMMENT_ONE_GET&jdata=" + params);
        x.http().post(mRequestParams, new CommentListCallback(this));
    }

    /**
     * 追加评论
     */
    void appendComments(List<ArticalCommentOneResponse.DatasBean> list) {
        // appendComments is called by CommentListCallback only with a non-empty list.
        if(commentList != null){
            commentList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 请求评论点赞
     */
    private void requestLike(int position, String comment_id) {
        // The position is handed to ZanCallback so that the reply marks the same row as liked.
        NewZanRequest mRequest = new NewZanRequest();
        mRequest.setOpenid(mOpenid);
        mRequest.setArt_id(articleId);
        mRequest.setArt_typid("");
        mRequest.setReq_id("");
        mRequest.setComment_id(comment_id);
        // The type and request ids are sent empty and the comment level as "0" for every like made
        // from this screen.
        mRequest.setComment_level("0");

        BaseRequest<NewZanRequest> mBaseRequest = new BaseRequest<NewZanRequest>(mRequest);
        Gson mGson = new Gson();
        String params = mGson.toJson(mBaseRequest);
        RequestParams mRequestParams = new RequestParams(AppUrl.Companion.getAPP_REQUEST_URL());
        mRequestParams.setHeader(AppConstants.accessor.getHeaderName(),
                AppConstants.accessor.getHeaderValue());
        mRequestParams.addBodyParameter(AppConstants.accessor.getOptType(),
                AppConstants.accessor.getPraiseUp());
        mRequestParams.addBodyParameter("jdata", params);
        x.http().post(mRequestParams, new ZanCallback(this,
                position));
    }

    /**
     * 显示评论输入框
     */
    private void showCommentDialog(int level) {
        // The dialog passes back the level it was created with, so requestAddComment receives the
        // level chosen in onClickView.
        CommentDialog dialog = new CommentDialog(level, "优质的评论将会优先被展示", new CommentDialog.SendListener(){
            @Override
            public void sendComment(@Nullable String inputText, int level) {
                requestAddComment(level, inputText);
            }
        });
        // The dialog is not added to a finishing activity. commitAllowingStateLoss lets the commit
        // go through after state has been saved, at the cost of the dialog possibly not being
        // restored.
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(dialog, "commentDialog");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 请求添加评论
     */
    private void requestAddComment(int level, String inputText) {
        // The level does not go into the request; every comment is posted with the first-level add
        // opttype.
        NewAddCommentRequest mRequest = new NewAddCommentRequest();
        mRequest.setArt_id(articleId);
        mRequest.setOpenid(mOpenid);
        mRequest.setContent(inputText);
        mRequest.setArt_typid("");
        BaseRequest<NewAddCommentRequest> mBaseRequest = new BaseRequest<NewAddCommentRequest>(mRequest);
        Gson mGson = new Gson();
        String params = mGson.toJson(mBaseRequest);
        RequestParams mRequestParams = new RequestParams(AppUrl.Companion.getAPP_REQUEST_URL());
        mRequestParams.setHeader(AppConstants.accessor.getHeaderName(), AppConstants.accessor.getHeaderValue());
        mRequestParams.addBodyParameter(AppConstants.accessor.getOptType(), AppConstants.accessor.getCommentOneAdd());
        mRequestParams.addBodyParameter("jdata", params);

        x.http().post(mRequestParams, new AddCommentCallback(this,
                level));
    }

    /**
     * 插入最新的评论
     */
    void insertNewComment(String json) {
        Gson mGson = new Gson();
        CommentListOneResponse mJson = mGson.fromJson(json, CommentListOneResponse.class);
        // When ret is "ok", getDatas() is read without a null check.
        if (mJson != null && "ok".equals(mJson.getRet())) {
            ArticalCommentOneResponse.DatasBean mData = new ArticalCommentOneResponse.DatasBean();
            mData.setUserName(mJson.getDatas().getUname());
            mData.setHeadImg(mJson.getDatas().getUpic());
            mData.setPid(mJson.getDatas().getCid());
            mData.setContent(mJson.getDatas().getContent());
            // The server's intime is turned into a string because the row model stores time as a
            // String.
            mData.setTime(mJson.getDatas().getIntime() + "");
            mData.setUpCount(mJson.getDatas().getAllup());
            mData.setCommentCount(mJson.getDatas().getAllcomment());
            // A new comment starts not liked, so its like button sends a request.
            mData.setIsZan(0);
            if(commentList != null){
                // Inserted at index 0 so that the newest comment appears at the top; the page
                // counter is not changed.
                commentList.add(0, mData);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Asks for the next page only when logged in, else ends the pull at once. If the request
     * fails, CommentListCallback.onError steps the page back so the same page is asked for again.
     */
    @Override
    public void onLoadmore() {
        if (LoginUtils.isLogin()) {
            page++;
            requestCommentList();
        } else {
            ((SpringView)findViewById(R.id.comment_springview)).onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onClickView(View v) {
        // A null view maps to NO_ID and falls to default.
        switch (v != null ? v.getId() : View.NO_ID) {
            case R.id.tool_bar_back_layout:
                finish();
                break;
            case R.id.web_art_detail_write:
                // Level 1 is the only level whose reply AddCommentCallback inserts into the list.
                showCommentDialog(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerViewClick(@Nullable View v, int pos) {
        switch (v != null ? v.getId() : View.NO_ID) {
            case R.id.good_zan_img_one:
            case R.id.good_zan_txt_one:
                mPrint(this, TAG, "mCommentListData.count = " + commentList.size());
                // Positions past the current size are ignored. A value of 1 in isZan means already
                // liked, and any other value sends a like request.
                if(pos < commentList.size()){
                    if(commentList.get(pos).getIsZan() != 1){
                        // The comment's pid is sent as the comment id in string form.
                        requestLike(pos, commentList.get(pos).getPid() + "");
                    }else{
                        ToastUtils.show("您已赞过");
                    }
                }
                break;
            case R.id.less_comment_item_ll:
                // A null articleId is passed on as "0". pos is checked against the current size as
                // in the like branch.
                if(commentList != null && pos < commentList.size()){
                    AppRouter.instance.openCommentDetail(this, articleId == null ? "0"
                            : articleId, commentList.get(pos));
                }
                break;
        }
    }

}
