/*
 * Forwards a click on a VideoListAdapter row to the adapter's ItemClickListener with the clicked
 * view and the position fixed when the row was bound.
 */
package com.sellavik.lzbrowser.article;

import android.view.View;

import com.sellavik.lzbrowser.listener.ItemClickListener;

final class VideoClickListener implements View.OnClickListener{
    final VideoListAdapter adapter;
    final int position;
    
    @Override
    public final void onClick(View it) {
        // Fetched at click time through getListener, so later setListener calls take effect; a
        // null listener drops the click.
        if (VideoListAdapter.getListener(adapter)!= null) {
            ItemClickListener listener = VideoListAdapter.getListener(adapter);

            listener.onRecyclerViewClick(it, position);
        }

    }

    VideoClickListener(VideoListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
}
