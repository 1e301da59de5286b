/*
 * Looks up the shared article views once per holder, so binding reads fields instead of searching
 * the view tree.
 */
package com.sellavik.lzbrowser.article.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;

/**
 * The views that every article layout shares. A layout without one of them leaves it null.
 */
public class ArticleHolder extends RecyclerView.ViewHolder {
    /**
     * The whole row view, so a listener set on it covers the entire row.
     */
    public View layout;
    public TextView title;
    public TextView typeName;
    public TextView readCount;
    public TextView readDesc;
    public TextView classify;
    public TextView hot;
    public ImageView pic;

    public ArticleHolder(View itemView) {
        super(itemView);
        layout = itemView;
        title = itemView.findViewById(R.id.article_title);
        typeName = itemView.findViewById(R.id.article_type_name);
        readCount = itemView.findViewById(R.id.article_read_count);
        readDesc = itemView.findViewById(R.id.article_read_desc);
        classify = itemView.findViewById(R.id.article_classify);
        hot = itemView.findViewById(R.id.article_hot);
        // The first picture; ArticleThreePicHolder reuses this same view as pic1.
        pic = itemView.findViewById(R.id.article_pic);
    }
}
