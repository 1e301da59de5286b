package com.sellavik.lzbrowser.activity.comment;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.net.response.ArticalCommentOneResponse;
import com.sellavik.lzbrowser.utils.LogUtils;

import org.xutils.common.Callback;

public final class CommentListCallback implements Callback.CommonCallback<String> {

    final CommentActivity activity;

    CommentListCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.log(activity.getTag(), "获取1级评论 result = " + result);
        Gson mGson = new Gson();
        ArticalCommentOneResponse mJson = mGson.fromJson(result,
                ArticalCommentOneResponse.class);
        if (mJson != null) {
            if ("ok".equals(mJson.getRet())) {
                if (mJson.getNext() != null) {
                    // The server's next page replaces the local counter, so the counter follows
                    // the server rather than the increment in onLoadmore().
                    activity.setPage(mJson.getNext().getPage());
                }
                // Missing or empty datas append nothing and leave the adapter unnotified.
                if (mJson.getDatas() != null && mJson.getDatas().size() > 0) {
                    activity.appendComments(mJson.getDatas());
                }
            }
        }
        SpringView mSpringView = activity.findViewById(R.id.comment_springview);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtils.log(activity.getTag(), "获取1级评论失败 ex = "
                + (ex != null ? ex.getMessage() : null));
        // Undoes the increment from onLoadmore() so the next attempt asks for the same page again,
        // never going below 1. Page 3 becomes 2, and page 1 stays 1.
        if(activity.getPage() > 1){
            activity.setPage(activity.getPage() - 1);
        }else{
            activity.setPage(1);
        }
        SpringView mSpringView = activity.findViewById(R.id.comment_springview);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
