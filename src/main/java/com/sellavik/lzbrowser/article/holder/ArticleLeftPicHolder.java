/*
 * Adds no views to ArticleHolder; only its class differs from the others.
 */
package com.sellavik.lzbrowser.article.holder;

import android.view.View;

public class ArticleLeftPicHolder extends ArticleHolder {

    public ArticleLeftPicHolder(View itemView) {
        super(itemView);
    }
}
