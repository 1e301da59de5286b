/*
 * Adds no views to ArticleHolder; only its class differs from the others.
 */
package com.sellavik.lzbrowser.article.holder;

import android.view.View;

public class ArticleFullPicHolder extends ArticleHolder {

    public ArticleFullPicHolder(View itemView) {
        super(itemView);
    }
}
