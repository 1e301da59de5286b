/*
 * Receives the reply to a new-comment request from CommentActivity. For level 1 the raw JSON is
 * handed to insertNewComment, which puts the comment at the top of the list; other levels are only
 * logged. Failures are logged, and nothing on screen changes.
 */
package com.sellavik.lzbrowser.activity.comment;

import com.sellavik.lzbrowser.utils.LogUtils;

import org.xutils.common.Callback;

public final class AddCommentCallback implements Callback.CommonCallback<String> {

    final CommentActivity activity;
    /**
     * The level is not sent to the server; it only decides here whether the reply is inserted.
     */
    final int level;

    AddCommentCallback(CommentActivity commentActivity, int level) {
        this.activity = commentActivity;
        this.level = level;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.log(activity.getTag(), "添加 " + level + " 级评论 result = " + result);
        if (level == 1) {
            activity.insertNewComment(result);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtils.log(activity.getTag(), "添加 " + level + " 级评论失败 ex = "
                + (ex != null ? ex.getMessage() : null));
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
