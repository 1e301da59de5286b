/*
 * Lists plain strings in a RecyclerView, one item_shortcut row per entry, and forwards row clicks
 * to an ItemClickListener. bindHolder puts the text on the holder's textView and gives it a
 * PositionClickListener, which reads the listener field directly at click time.
 */
package com.sellavik.lzbrowser.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.holder.StringViewHolder;
import com.sellavik.lzbrowser.listener.ItemClickListener;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> list;
    private LayoutInflater inflater;
    /**
     * Package-private so PositionClickListener can read it; null means row clicks are ignored.
     */
    ItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StringViewHolder) holder,position);
    }

    public StringListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        // Built once here; createHolder reuses it for every row.
        inflater = LayoutInflater.from(context);
    }
    
    public StringViewHolder createHolder(ViewGroup parent, int viewType){
        return new StringViewHolder(inflater.inflate(R.layout.item_shortcut, parent, false));
    }

    public void bindHolder(StringViewHolder holder, int position){
        holder.textView.setText(list.get(position));
        holder.textView.setOnClickListener(new PositionClickListener(this,position));
    }
    
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
