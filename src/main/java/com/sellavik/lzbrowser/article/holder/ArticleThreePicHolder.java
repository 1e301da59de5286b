/*
 * Extends the shared views with two more pictures. pic1 is the same view as pic, so setting either
 * one changes the same image.
 */
package com.sellavik.lzbrowser.article.holder;

import android.view.View;
import android.widget.ImageView;

import com.sellavik.lzbrowser.R;

public class ArticleThreePicHolder extends ArticleHolder {
    public ImageView pic1;
    public ImageView pic2;
    public ImageView pic3;

    public ArticleThreePicHolder(View itemView) {
        super(itemView);
        pic1 = pic;
        pic2 = itemView.findViewById(R.id.article_pic2);
        pic3 = itemView.findViewById(R.id.article_pic3);
    }
}
