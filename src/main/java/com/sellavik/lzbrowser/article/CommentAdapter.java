/*
 * Binds rows from a list the caller owns and changes; the adapter keeps the same reference, so the
 * caller must notify after editing. Each bind fills the texts, shows the like state, and puts one
 * click listener on three views. The listener field is read at click time, so it may be set after
 * rows are bound.
 */
package com.sellavik.lzbrowser.article;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.listener.ItemClickListener;
import com.sellavik.lzbrowser.net.response.ArticalCommentOneResponse;

import java.util.List;

/**
 * Lists comments. A click on the row or on its like views reaches the listener with the view and
 * the position.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Not copied, so the caller's later changes show after a notify.
     */
    private final List<ArticalCommentOneResponse.DatasBean> list;
    private ItemClickListener listener;

    public CommentAdapter(Context context, List<ArticalCommentOneResponse.DatasBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(inflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        ArticalCommentOneResponse.DatasBean bean = list.get(position);
        holder.userName.setText(bean.getUserName());
        holder.content.setText(bean.getContent());
        holder.time.setText(bean.getTime());
        // String.valueOf keeps setText from taking the count as a resource id.
        holder.zanText.setText(String.valueOf(bean.getUpCount()));
        // Only isZan == 1 counts as liked; any other value shows the off icon and grey text.
        boolean liked = bean.getIsZan() == 1;
        holder.zanImage.setImageResource(liked ? R.drawable.ic_zan_on : R.drawable.ic_zan_off);
        holder.zanText.setTextColor(Color.parseColor(liked ? "#FE6F61" : "#999999"));
        // Captures the position at bind time, so rows must be rebound after the list changes for
        // clicks to report current positions.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing.
                if (listener != null) {
                    listener.onRecyclerViewClick(v, position);
                }
            }
        };
        holder.itemLayout.setOnClickListener(click);
        holder.zanImage.setOnClickListener(click);
        holder.zanText.setOnClickListener(click);
    }

    /**
     * Looks up the row's views once, so each bind only sets their contents.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final View itemLayout;
        final TextView userName;
        final TextView content;
        final TextView time;
        final ImageView zanImage;
        final TextView zanText;

        CommentViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.less_comment_item_ll);
            userName = itemView.findViewById(R.id.comment_user_name);
            content = itemView.findViewById(R.id.comment_content);
            time = itemView.findViewById(R.id.comment_time);
            zanImage = itemView.findViewById(R.id.good_zan_img_one);
            zanText = itemView.findViewById(R.id.good_zan_txt_one);
        }
    }
}
