/*
 * Keeps a row's single text view, found by id once when the holder is built, so an adapter can set
 * its text directly.
 */
package com.sellavik.lzbrowser.article.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;

public class StringViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public StringViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.shortcut_text);
    }
}
