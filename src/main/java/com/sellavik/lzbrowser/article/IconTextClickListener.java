/*
 * Reports a click on an IconTextAdapter row to the adapter's OnIconItemClickListener with the
 * bound position, looking the listener up only when the click happens and ignoring the click while
 * none is set.
 */
package com.sellavik.lzbrowser.article;

import android.view.View;

import com.sellavik.lzbrowser.listener.OnIconItemClickListener;

final class IconTextClickListener implements View.OnClickListener {
    final IconTextAdapter adapter;
    final int position;
    
    @Override
    public final void onClick(View it) {
        OnIconItemClickListener listener = IconTextAdapter.getListener(adapter);
        if (listener != null) {
            listener.onIconItemClick(it, position);
        }

    }
    
    IconTextClickListener(IconTextAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
}
