/*
 * Handles the server reply to the favourites list request made by CollectActivity. The reply JSON
 * is parsed into ArticleListResponseEntity, the server's next page is stored on the activity, and
 * new items are appended through appendCollectList. The callback switches between the empty-state
 * layout and the list layout depending on the reply and on whether the activity already holds
 * items. Every path ends the SpringView pull so its loading indicator stops.
 */
package com.sellavik.lzbrowser.activity.collect;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity;
import com.sellavik.lzbrowser.utils.LogUtils;
import com.sellavik.lzbrowser.utils.ToastUtils;

import org.xutils.common.Callback;

public final class CollectListCallback implements Callback.CommonCallback<String> {

    /**
     * The activity whose page, list and views this callback reads and changes; it is kept for the
     * life of the request.
     */
    final CollectActivity activity;

    CollectListCallback(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.log(activity.getTag(), "请求收藏 result = " + result);
        Gson mGson = new Gson();
        // Gson returns null for a null or empty result, so the null check below skips to the
        // onFinishFreshAndLoad() call at the end.
        ArticleListResponseEntity mJson = mGson.fromJson(result,
                ArticleListResponseEntity.class);
        if (mJson != null) {
            // Any ret other than "ok", including a missing one, goes to the else branch, because
            // "ok".equals(null) is false.
            if ("ok".equals(mJson.getRet())) {
                if (mJson.getNext() != null) {
                    // The page is stored as a String, so a next page of 2 becomes "2" for the
                    // following request.
                    activity.setPage(String.valueOf(mJson.getNext().getPage()));
                }
                // The empty state is only considered while nothing is loaded yet; once the list
                // has items, an empty later page keeps the list layout visible.
                if(activity.getCollectList().size() == 0){
                    if(mJson.getDatas() == null
                            || mJson.getDatas().size() == 0){
                        LinearLayout collect_no_data_layout =
                                activity.findViewById(R.id.collect_no_data_layout);
                        collect_no_data_layout.setVisibility(View.VISIBLE);
                        LinearLayout collect_data_list_layout =
                                activity.findViewById(R.id.collect_data_list_layout);
                        collect_data_list_layout.setVisibility(View.GONE);
                        SpringView collect_springview =
                                activity.findViewById(R.id.collect_springview);
                        collect_springview.onFinishFreshAndLoad();
                        // This early return skips the shared onFinishFreshAndLoad() call at the
                        // end, which is why onFinishFreshAndLoad() is called just above.
                        return;
                    }
                }
                LinearLayout collect_no_data_layout =
                        activity.findViewById(R.id.collect_no_data_layout);
                collect_no_data_layout.setVisibility(View.GONE);
                LinearLayout collect_data_list_layout =
                        activity.findViewById(R.id.collect_data_list_layout);
                collect_data_list_layout.setVisibility(View.VISIBLE);
                activity.appendCollectList(mJson.getDatas());
            }else{
                // For a non-ok reply, the empty layout is shown only when no items were loaded
                // before, so earlier pages stay on screen.
                if(activity.getCollectList().size() == 0){
                    LinearLayout collect_no_data_layout =
                            activity.findViewById(R.id.collect_no_data_layout);
                    collect_no_data_layout.setVisibility(View.VISIBLE);
                    LinearLayout collect_data_list_layout =
                            activity.findViewById(R.id.collect_data_list_layout);
                    collect_data_list_layout.setVisibility(View.GONE);
                }else{
                    LinearLayout collect_no_data_layout =
                            activity.findViewById(R.id.collect_no_data_layout);
                    collect_no_data_layout.setVisibility(View.GONE);
                    LinearLayout collect_data_list_layout =
                            activity.findViewById(R.id.collect_data_list_layout);
                    collect_data_list_layout.setVisibility(View.VISIBLE);
                }
                // The server's return_msg is appended to the fixed "no more favourites" text.
                ToastUtils.show("没有更多收藏啦..." + mJson.getReturn_msg());
            }
        }
        // Reached after an ok reply with data, after a non-ok reply and after a null parse; only
        // the empty first-page branch returns before this.
        SpringView mSpringView = activity.findViewById(R.id.collect_springview);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A failed request shows the empty layout and hides the list, however many items the
        // activity already holds.
        LinearLayout collect_no_data_layout =
                activity.findViewById(R.id.collect_no_data_layout);
        collect_no_data_layout.setVisibility(View.VISIBLE);
        LinearLayout collect_data_list_layout =
                activity.findViewById(R.id.collect_data_list_layout);
        collect_data_list_layout.setVisibility(View.GONE);
        SpringView mSpringView =
                activity.findViewById(R.id.collect_springview);
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Nothing is done on cancellation.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    /**
     * Calls onFinishFreshAndLoad() whatever the outcome. onSuccess and onError call it too.
     */
    @Override
    public void onFinished() {
        // The view is looked up again here instead of being kept in a field, so each call finds
        // the activity's current view.
        SpringView mSpringView =
                activity.findViewById(R.id.collect_springview);
        mSpringView.onFinishFreshAndLoad();
    }
}
