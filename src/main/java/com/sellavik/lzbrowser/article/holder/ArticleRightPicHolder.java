/*
 * Adds no views to ArticleHolder; only its class differs from the others.
 */
package com.sellavik.lzbrowser.article.holder;

import android.view.View;

public class ArticleRightPicHolder extends ArticleHolder {

    public ArticleRightPicHolder(View itemView) {
        super(itemView);
    }
}
