/*
 * Shows a list of IconItem entries in a RecyclerView, one icon-and-text row each, and reports row
 * clicks to an OnIconItemClickListener. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which delegate to createHolder and bindHolder. bindHolder attaches an
 * IconTextClickListener that later reads the listener through getListener. The LayoutInflater is
 * built on first use through InflaterFactory.
 */
package com.sellavik.lzbrowser.article;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.holder.IconTextViewHolder;
import com.sellavik.lzbrowser.listener.OnIconItemClickListener;
import com.sellavik.lzbrowser.model.IconItem;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class IconTextAdapter extends RecyclerView.Adapter {
    /**
     * Kotlin lazy value: InflaterFactory runs on the first getValue call, which is the first
     * createHolder, and the result is reused afterwards.
     */
    private final Lazy<LayoutInflater> inflaterLazy;
    private final Context context;
    private final List<IconItem> list;
    private OnIconItemClickListener listener;

    public IconTextAdapter(@NonNull Context context, @NonNull List<IconItem> mutableList) {
        super();
        this.context = context;
        this.list = mutableList;
        this.inflaterLazy = LazyKt.lazy(new InflaterFactory(context));
    }

    /**
     * Static accessor used by IconTextClickListener at click time; returns null until setListener
     * is called.
     */
    public static final OnIconItemClickListener getListener(IconTextAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IconTextViewHolder)holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * The view type is not used.
     */
    public IconTextViewHolder createHolder(@NonNull ViewGroup viewGroup , int viewType) {
        View view = this.getInflater().inflate(R.layout.item_icon_text_layout, viewGroup, false);
        return new IconTextViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each bind replaces the row's click listener, so the position reported on click is the one
     * passed to the latest bind of this holder.
     */
    public void bindHolder(@NonNull IconTextViewHolder holder, int position){
        holder.getItemLayout().setTag(list.get(position).getTag());
        holder.getIconImage().setImageResource(list.get(position).getTopImageRes());
        holder.getBottomTextView().setText(list.get(position).getBottomText());
        holder.getItemLayout().setOnClickListener(new IconTextClickListener(this,position));
    }

    private LayoutInflater getInflater() {
        return inflaterLazy.getValue();
    }

    public final void setListener(OnIconItemClickListener listener) {
        this.listener = listener;
    }
}
