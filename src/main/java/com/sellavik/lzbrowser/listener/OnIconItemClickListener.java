/*
 * Callback for a tapped icon grid cell, given its view and position.
 */
package com.sellavik.lzbrowser.listener;

import android.view.View;

public interface OnIconItemClickListener {
    void onIconItemClick(View v, int position);
}
