/*
 * The comment arrives as JSON in the "comment" extra and is parsed with Gson into the first row of
 * commentList, the list the adapter is bound to. If it parsed, one post asks for page 1, up to
 * fifty replies, for the article in the "articalId" extra, keyed by the comment's pid. An "ok"
 * answer appends the replies after that first row; there is no paging beyond it.
 */
package com.sellavik.lzbrowser.activity.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.CommentAdapter;
import com.sellavik.lzbrowser.base.BaseActivity;
import com.sellavik.lzbrowser.base.BaseRequest;
import com.sellavik.lzbrowser.net.request.GetCommentListRequest;
import com.sellavik.lzbrowser.net.response.ArticalCommentOneResponse;
import com.sellavik.lzbrowser.utils.AppConstants;
import com.sellavik.lzbrowser.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment on top and its replies below it.
 */
public final class CommentDetailActivity extends BaseActivity {

    private final List<ArticalCommentOneResponse.DatasBean> commentList = new ArrayList<>();
    private CommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_new);
        ((TextView) findViewById(R.id.tool_bar_title)).setText("评论详情");
        findViewById(R.id.tool_bar_back_layout).setOnClickListener(this);
        // The layout's write control is hidden on this screen.
        findViewById(R.id.web_art_detail_write).setVisibility(View.GONE);
        // Gson returns null for a null string, so a missing extra leaves comment null, and the
        // screen stays empty with no request.
        ArticalCommentOneResponse.DatasBean comment = new Gson().fromJson(
                getIntent().getStringExtra("comment"), ArticalCommentOneResponse.DatasBean.class);
        RecyclerView mListView = findViewById(R.id.comment_listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentAdapter(this, commentList);
        mListView.setAdapter(mAdapter);
        if (comment != null) {
            commentList.add(comment);
            // The parent's pid is what the reply request sends as top_id.
            requestReplies(comment.getPid());
        }
    }

    private void requestReplies(int commentId) {
        GetCommentListRequest mRequest = new GetCommentListRequest();
        mRequest.setOpenid(UserSession.getOpenId());
        mRequest.setArt_id(getIntent().getStringExtra("articalId"));
        mRequest.setPage("1");
        mRequest.setPagesize("50");
        // The int becomes a string, for example 37 becomes "37".
        mRequest.setTop_id(commentId + "");
        BaseRequest.post(AppConstants.accessor.getCommentTwoGet(), mRequest, new BaseRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                ArticalCommentOneResponse mJson = new Gson().fromJson(result, ArticalCommentOneResponse.class);
                // A null answer, a ret other than "ok" or null datas leave only the parent comment
                // in the list, with no message.
                if (mJson != null && "ok".equals(mJson.getRet()) && mJson.getDatas() != null) {
                    // Replies go after index 0, so the parent stays on top.
                    commentList.addAll(mJson.getDatas());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onClickView(View v) {
        if (v != null && v.getId() == R.id.tool_bar_back_layout) {
            finish();
        }
    }
}
