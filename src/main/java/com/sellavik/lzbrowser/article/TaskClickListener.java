/*
 * Passes a click on a TaskListAdapter row to that adapter's ItemClickListener, with the clicked
 * view and the bound position. The listener is fetched through getListener at click time, and a
 * null one drops the click.
 */
package com.sellavik.lzbrowser.article;

import android.view.View;

import com.sellavik.lzbrowser.listener.ItemClickListener;

final class TaskClickListener implements View.OnClickListener {
    final TaskListAdapter adapter;
    final int position;
    
    @Override
    public final void onClick(View it) {
        ItemClickListener listener = TaskListAdapter.getListener(adapter);
        if (listener != null) {
            listener.onRecyclerViewClick(it, position);
        }
    }
    
    TaskClickListener(TaskListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
}
