/*
 * Shows a mixed List<Object> as video rows in a RecyclerView, binding only
 * ArticleListResponseEntity.DatasBean entries and forwarding row clicks to an ItemClickListener.
 * getItemViewType gives DatasBean entries the viewType field's value, and onBindViewHolder passes
 * rows whose type equals it to bindArticle. bindArticle fills title, type, play count, duration,
 * description and cover image, then attaches a VideoClickListener. The cover is loaded with Glide
 * using the application context.
 */
package com.sellavik.lzbrowser.article;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.holder.VideoViewHolder;
import com.sellavik.lzbrowser.base.MyApplication;
import com.sellavik.lzbrowser.listener.ItemClickListener;
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity;
import com.sellavik.lzbrowser.utils.LogUtils;

import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "VideoListAdapter";

    private Context context;
    private List<Object> list;
    private LayoutInflater inflater;
    /**
     * Value that getItemViewType returns for DatasBean entries; onCreateViewHolder and
     * onBindViewHolder compare against it.
     */
    private int viewType;
    private ItemClickListener listener;

    public VideoListAdapter(Context context, List<Object> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor read by VideoClickListener when a row is clicked; null until setListener is
     * called.
     */
    public static final ItemClickListener getListener(VideoListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list != null ? list.get(position) : null;
        // A null list or an entry of any other class falls back to the base adapter's type.
        return item instanceof ArticleListResponseEntity.DatasBean ? viewType : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate item_video, so every row uses VideoViewHolder; when inflater is
        // null the holder receives a null view.
        if (viewType == this.viewType) {
            return new VideoViewHolder(inflater != null ? inflater.inflate(R.layout.item_video, parent, false) : null);
        }
        return new VideoViewHolder(inflater != null ? inflater.inflate(R.layout.item_video, parent, false) : null);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        // Only rows with the DatasBean type are bound. Any exception while binding is logged,
        // leaving the row as it was.
        if (itemViewType == this.viewType) {
            try {
                this.bindArticle(holder, position);
            } catch (Exception e) {
                LogUtils.log(TAG, "bind failed at " + position + ": " + e);
            }
        }
    }

    private void bindArticle(RecyclerView.ViewHolder holder, int position) {

        // Re-checks the entry's class and the holder's class, so a row with a non-DatasBean entry
        // or another holder type is left unchanged.
        Object item = list != null ? list.get(position) : null;
        ArticleListResponseEntity.DatasBean mBean = item instanceof ArticleListResponseEntity.DatasBean ? (ArticleListResponseEntity.DatasBean) item : null;
        if (mBean != null && holder instanceof VideoViewHolder) {
            // Concatenation makes a null title or type name show as "null"; the play count is
            // read_cnt followed by "播放", e.g. 1200 gives "1200播放".
            String title = "" + mBean.getArt_title();
            String bottomText = "" + mBean.getArt_typename();
            String playCount = mBean.getRead_cnt() + "播放";
            VideoViewHolder vHolder = (VideoViewHolder) holder;

            if (vHolder.getTitleText() != null) {
                vHolder.getTitleText().setText(title);
            }

            if (vHolder.getTypeText() != null) {
                vHolder.getTypeText().setText(bottomText);
            }

            if (vHolder.getPlayCountText() != null) {
                vHolder.getPlayCountText().setText(playCount);
            }

            // hide the duration label when there is no duration
            if (mBean.getDuration() == null || "".equals(mBean.getDuration())) {
                if (vHolder.getDurationText() != null) {
                    vHolder.getDurationText().setVisibility(View.GONE);
                }
            } else {
                // Visibility is set in both branches because a recycled row may arrive with the
                // label either hidden or shown.
                if (vHolder.getDurationText() != null) {
                    vHolder.getDurationText().setVisibility(View.VISIBLE);
                }

                String durationText = "" + mBean.getDuration();
                if (vHolder.getDurationText() != null) {
                    vHolder.getDurationText().setText(durationText);
                }
            }

            // A value of 0 shows read_desc. Any other value shows art_timeago. When the chosen
            // text is null or empty, the description view stays empty.
            if (vHolder.getDescText() != null) {
                // Cleared first so a recycled row shows no leftover description when neither
                // branch sets text.
                vHolder.getDescText().setText("");
            }
            if (mBean.getShow_read_or_time() == 0) {
                int end;
                if (mBean.getRead_desc() != null && !"".equals(mBean.getRead_desc())) {
                    SpannableString spannableString = mBean.getRead_desc() != null ? new SpannableString(mBean.getRead_desc()) : null;
                    if (mBean.getRead_desc() != null) {
                        // end is the last index, so end > 3 needs a length of at least 5. Example:
                        // "abcde" gives end 4 and the spans cover index 3 only, the character d;
                        // "abcd" gives end 3 and no span.
                        end = mBean.getRead_desc().length() - 1;
                    } else {
                        end = -1;
                    }

                    // highlight the fourth character of the read description
                    if (end > 3) {
                        // When read_bold is "1" the character gets a bold style plus the colour
                        // span; otherwise it gets only the colour span.
                        if ("1".equals(mBean.getRead_bold())) {
                            StyleSpan span = new StyleSpan(Typeface.BOLD);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                            // The range 3 to 4 with SPAN_INCLUSIVE_EXCLUSIVE covers exactly one
                            // character.
                            spannableString.setSpan(span, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(colorSpan, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    if (vHolder.getDescText() != null) {
                        vHolder.getDescText().setText(spannableString);
                    }
                }
            } else if (mBean.getArt_timeago() != null && !"".equals(mBean.getArt_timeago())) {
                if (vHolder.getDescText() != null) {
                    vHolder.getDescText().setText(mBean.getArt_timeago());
                }
            }

            // Only the first picture is loaded. With no pictures the cover image stays cleared.
            Glide.with(MyApplication.Companion.getAppContext()).clear(vHolder.getCoverImage());
            if (mBean.getArt_pic() != null) {
                List<String> artPics = mBean.getArt_pic();
                if (1 <= artPics.size()) {
                    // The URL is read from index 0 again; a null entry becomes "null".
                    String imgUrl = "" + mBean.getArt_pic().get(0);

                    Glide.with(MyApplication.Companion.getAppContext())
                            .asBitmap()
                            .load(imgUrl)
                            .into(vHolder.getCoverImage());
                }
            }

            if (vHolder.getItemLayout() != null) {
                // The position reported on click is the one from this bind.
                vHolder.getItemLayout().setOnClickListener(new VideoClickListener(this, position));
            }
        }
    }


}
