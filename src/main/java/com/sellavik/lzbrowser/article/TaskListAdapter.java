/*
 * Shows reward tasks from a UserFuliTaskListResponse as item_fuli_task rows and reports row clicks
 * to an ItemClickListener. bindHolder reads each TaskListBean and builds a reward label and a
 * progress text. It styles the reward area by whether the task counts as claimed. It then attaches
 * a TaskClickListener that looks up the listener through getListener when clicked. A null entry in
 * the list leaves its row unbound.
 */
package com.sellavik.lzbrowser.article;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.holder.TaskViewHolder;
import com.sellavik.lzbrowser.listener.ItemClickListener;
import com.sellavik.lzbrowser.net.response.UserFuliTaskListResponse;

import java.util.List;

public final class TaskListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<UserFuliTaskListResponse.TaskListBean> list;
    private LayoutInflater inflater;
    private ItemClickListener listener;

    /**
     * Static accessor for TaskClickListener; null until setListener is called.
     */
    public static final ItemClickListener getListener(TaskListAdapter adapter) {
        return adapter.listener;
    }

    public TaskListAdapter(@NonNull Context context, @NonNull List<UserFuliTaskListResponse.TaskListBean> list) {
        
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TaskViewHolder) holder, position);
    }

    public TaskViewHolder createHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_fuli_task, parent, false);
        return new TaskViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public void bindHolder(TaskViewHolder holder, int position)  {
        UserFuliTaskListResponse.TaskListBean mBean = list.get(position);
        if (mBean != null) {
            // String concatenation turns a null name into the text "null".
            String taskName = "" + mBean.getName();
            int goldcoin = mBean.getReward();
            int rewardType = mBean.getRewardtype();
            int successnum = mBean.getSuccessnum();
            int currentSuccessNum = mBean.getTurnindex();

            // While turnindex differs from successnum, the label is the reward followed by "金币"
            // when rewardtype is 0, or by "零钱" otherwise; when they are equal it is "已领取".
            // Example: reward 50, rewardtype 0, turnindex 1, successnum 3 gives "50金币"; turnindex
            // 3 of 3 gives "已领取".
            String price = currentSuccessNum != successnum ? (rewardType == 0 ? goldcoin + "金币" : goldcoin + "零钱") : "已领取";
            // Both branches set colour, background and icon visibility, so a recycled row never
            // keeps the previous task's style.
            if (price.equals("已领取")) {
                if (holder != null && holder.getRewardText() != null) {
                    holder.getRewardText().setTextColor(Color.parseColor("#999999"));
                }
                if (holder != null && holder.getRewardLayout() != null) {
                    holder.getRewardLayout().setBackground(context.getResources().getDrawable(R.drawable.bg_fuli_task_red_no_border));
                }
                if (holder != null && holder.getRewardIcon() != null) {
                    holder.getRewardIcon().setVisibility(View.GONE);
                }
            } else {
                if (holder != null && holder.getRewardText() != null) {
                    holder.getRewardText().setTextColor(Color.parseColor("#FE6F61"));
                }
                if (holder != null && holder.getRewardLayout() != null) {
                    holder.getRewardLayout().setBackground(context.getResources().getDrawable(R.drawable.bg_fuli_task_red_border));
                }
                if (holder != null && holder.getRewardIcon() != null) {
                    holder.getRewardIcon().setVisibility(View.VISIBLE);
                }
            }

            // Every view access is null-checked, so a layout lacking one of these views still
            // binds the rest.
            if (holder != null && holder.getNameText() != null) {
                holder.getNameText().setText(taskName);
            }
            if (holder != null && holder.getRewardText() != null) {
                holder.getRewardText().setText(price);
            }
            if (holder != null && holder.getProgressText() != null) {
                // Progress is shown as turnindex/successnum, for example 2/5.
                holder.getProgressText().setText(currentSuccessNum + "/" + successnum);
            }
            if (holder != null && holder.getItemLayout() != null) {
                // The position is fixed at bind time and is what TaskClickListener reports.
                holder.getItemLayout().setOnClickListener(new TaskClickListener(this, position));
            }
        }
    }

}
