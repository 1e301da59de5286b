/*
 * Holds the views of one icon grid cell for a RecyclerView adapter. The constructor looks up the
 * image and the caption by id once, so binding a recycled cell only reads them through the
 * getters.
 */
package com.sellavik.lzbrowser.article.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;

public class IconTextViewHolder extends RecyclerView.ViewHolder {
    private final View itemLayout;
    private final ImageView iconImage;
    private final TextView bottomTextView;

    public IconTextViewHolder(View itemView) {
        super(itemView);
        // itemLayout is the cell's root view, so a click listener set on it covers the whole cell.
        itemLayout = itemView;
        iconImage = itemView.findViewById(R.id.icon_text_image);
        bottomTextView = itemView.findViewById(R.id.icon_text_bottom);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public TextView getBottomTextView() {
        return bottomTextView;
    }
}
