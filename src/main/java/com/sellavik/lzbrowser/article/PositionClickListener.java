/*
 * Sends a click on a StringListAdapter row to the adapter's package-private listener field with
 * the position from binding; nothing happens while that field is null.
 */
package com.sellavik.lzbrowser.article;

import android.view.View;

class PositionClickListener implements View.OnClickListener{
    final StringListAdapter adapter;
    final int position;
    
    PositionClickListener(StringListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onRecyclerViewClick(v, position);
        }
    }
}
