/*
 * Adds no views to ArticleHolder; only its class differs from the others.
 */
package com.sellavik.lzbrowser.article.holder;

import android.view.View;

public class ArticleBigPicHolder extends ArticleHolder {

    public ArticleBigPicHolder(View itemView) {
        super(itemView);
    }
}
