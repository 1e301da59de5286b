/*
 * Relays a click on an ArticleListAdapter row to that adapter's ItemClickListener, passing the
 * clicked view and the position given at construction.
 */
package com.sellavik.lzbrowser.article;

import android.view.View;

import com.sellavik.lzbrowser.listener.ItemClickListener;

final class BigPicClickListener implements View.OnClickListener {
    final ArticleListAdapter adapter;
    final int position;
    
    @Override
    public final void onClick(View it) {
        // The listener is fetched when the click happens, so one set after binding still receives
        // it; while it is null the click is dropped.
        if (ArticleListAdapter.getListener(adapter)!= null) {
            ItemClickListener listener = ArticleListAdapter.getListener(adapter);

            listener.onRecyclerViewClick(it, position);
        }

    }
    
    BigPicClickListener(ArticleListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
}
