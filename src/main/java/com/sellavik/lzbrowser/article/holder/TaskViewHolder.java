/*
 * Caches the views of one welfare task row: the name, the progress, and a reward area with an icon
 * and a text. The constructor resolves each view by id once. An adapter then fills them through
 * the getters, and getItemLayout gives the whole row for click handling.
 */
package com.sellavik.lzbrowser.article.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;

public class TaskViewHolder extends RecyclerView.ViewHolder {
    private final View itemLayout;
    private final TextView nameText;
    private final TextView progressText;
    private final View rewardLayout;
    private final ImageView rewardIcon;
    private final TextView rewardText;

    public TaskViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView;
        nameText = itemView.findViewById(R.id.fuli_task_name);
        progressText = itemView.findViewById(R.id.fuli_task_progress);
        // rewardLayout is kept as a View of its own, apart from rewardIcon and rewardText, so the
        // reward area can be shown or hidden in one call.
        rewardLayout = itemView.findViewById(R.id.fuli_task_reward_layout);
        rewardIcon = itemView.findViewById(R.id.fuli_task_reward_icon);
        rewardText = itemView.findViewById(R.id.fuli_task_reward);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getProgressText() {
        return progressText;
    }

    public View getRewardLayout() {
        return rewardLayout;
    }

    public ImageView getRewardIcon() {
        return rewardIcon;
    }

    public TextView getRewardText() {
        return rewardText;
    }
}
