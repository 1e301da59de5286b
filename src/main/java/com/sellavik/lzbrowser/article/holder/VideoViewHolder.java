/*
 * Holds the views of one video list row: the title, cover, duration, type, play count and
 * description. Each view is found by id when the holder is built. Binding a recycled row then only
 * sets values through the getters and never searches the layout again.
 */
package com.sellavik.lzbrowser.article.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    private final View itemLayout;
    private final TextView titleText;
    private final ImageView coverImage;
    private final TextView durationText;
    private final TextView typeText;
    private final TextView playCountText;
    private final TextView descText;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // itemLayout is the row's root view itself, not a child, so a listener set on it catches
        // taps anywhere in the row.
        itemLayout = itemView;
        titleText = itemView.findViewById(R.id.video_title);
        coverImage = itemView.findViewById(R.id.video_cover);
        durationText = itemView.findViewById(R.id.video_duration);
        typeText = itemView.findViewById(R.id.video_type);
        playCountText = itemView.findViewById(R.id.video_play_count);
        descText = itemView.findViewById(R.id.video_desc);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    public TextView getDurationText() {
        return durationText;
    }

    public TextView getTypeText() {
        return typeText;
    }

    public TextView getPlayCountText() {
        return playCountText;
    }

    public TextView getDescText() {
        return descText;
    }
}
