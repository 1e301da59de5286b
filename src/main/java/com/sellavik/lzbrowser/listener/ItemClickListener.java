/*
 * Callback for a tapped list position; the view may be null.
 */
package com.sellavik.lzbrowser.listener;

import android.support.annotation.Nullable;
import android.view.View;

public interface ItemClickListener {
    void onRecyclerViewClick(@Nullable View v, int pos);
}
