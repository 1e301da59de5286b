/*
 * Applies the reply to a comment like sent from CommentActivity. When ret is "ok", the row at the
 * stored position is marked as liked, its up count is raised by one, and only that row is redrawn.
 * Failures are logged and the row is left as it was.
 */
package com.sellavik.lzbrowser.activity.comment;

import com.google.gson.Gson;
import com.sellavik.lzbrowser.net.response.ArticelCollectResponseEntity;
import com.sellavik.lzbrowser.utils.LogUtils;

import org.xutils.common.Callback;

public final class ZanCallback implements Callback.CommonCallback<String> {

    final CommentActivity activity;
    /**
     * The index of the row at the time the like was requested.
     */
    final int position;

    ZanCallback(CommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.log(activity.getTag(), "点赞评论 result = " + result);
        Gson mGson = new Gson();
        ArticelCollectResponseEntity mJson = mGson.fromJson(result,
                ArticelCollectResponseEntity.class);
        if(mJson != null && "ok".equals(mJson.getRet())){
            // The update is skipped when the list now has no row at this position, for example
            // after onResume cleared it.
            if(activity.getCommentList() != null && activity.getCommentList().size() > position){
                activity.getCommentList().get(position).setIsZan(1);
                // The count is raised locally instead of being read from the reply, so 4 becomes
                // 5.
                int upCount = activity.getCommentList().get(position).getUpCount() + 1;
                activity.getCommentList().get(position).setUpCount(upCount);
                // Only this row is rebound, not the whole list.
                activity.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtils.log(activity.getTag(), "点赞失败 ex = "
                + (ex != null ? ex.getMessage() : null));
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
