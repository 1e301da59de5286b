/*
 * Unit tests of the list adapters, their view holders and AppBarStateChangeListener, run without a
 * server. Each test builds an adapter over hand-made data, creates and binds holders through row,
 * and checks texts, colours, spans, visibility and click callbacks. Article and video beans are
 * parsed by Gson from the lenient JSON built in bean. Each bean has title T, type 科技, read count
 * 12 and a ten-character read_desc, plus whatever members a test adds.
 */
package com.sellavik.lzbrowser.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liaoinstan.springview.listener.AppBarState;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;
import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.article.holder.*;
import com.sellavik.lzbrowser.model.IconItem;
import com.sellavik.lzbrowser.net.response.ArticleListResponseEntity.DatasBean;
import com.sellavik.lzbrowser.net.response.UserFuliTaskListResponse.TaskListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity act;
    private FrameLayout parent;
    /**
     * Positions reported by click listeners, in order. JUnit creates a new instance for each test,
     * so the list starts empty every time.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // Parent passed to onCreateViewHolder. It is never attached, so the holders come from
        // inflation alone.
        parent = new FrameLayout(act);
    }

    /**
     * Creates a holder for position i's view type and binds i. The unchecked cast lets callers
     * assign to their own holder type; a wrong type fails at that assignment.
     */
    private <H extends RecyclerView.ViewHolder> H row(RecyclerView.Adapter ad, int i) {
        @SuppressWarnings("unchecked") H h = (H) ad.onCreateViewHolder(parent, ad.getItemViewType(i));
        ad.onBindViewHolder(h, i);
        return h;
    }

    /**
     * read_desc has ten characters, '0123456789', so span offsets in assertSpan read as plain
     * indexes. more is appended as extra JSON members and can override earlier ones.
     */
    private static DatasBean bean(String more) {
        return new Gson().fromJson("{art_title:'T',art_typename:'科技',read_cnt:12,read_desc:'0123456789'," + more + "}", DatasBean.class);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Requires exactly one span of the given kind over the whole text, starting and ending at the
     * given offsets.
     */
    private static void assertSpan(TextView v, Class<?> kind, int start, int end) {
        Spanned s = (Spanned) v.getText();
        Object[] spans = s.getSpans(0, s.length(), kind);
        assertEquals(1, spans.length);
        assertEquals(start, s.getSpanStart(spans[0]));
        assertEquals(end, s.getSpanEnd(spans[0]));
    }

    @Test
    public void iconTextRowShowsItemAndReportsClick() {
        IconTextAdapter ad = new IconTextAdapter(act, Arrays.asList(new IconItem(android.R.drawable.ic_menu_add, "A", "ta"),
                new IconItem(android.R.drawable.ic_menu_delete, "B", "tb")));
        View[] seen = new View[1];
        ad.setListener((v, p) -> { seen[0] = v; clicks.add(p); });
        // Binding position 1 must show item B's text, a drawable created from its resource id, and
        // its tag tb on the item layout. The click passes the item view and position 1.
        IconTextViewHolder h = row(ad, 1);
        assertEquals("B", text(h.getBottomTextView()));
        assertEquals(android.R.drawable.ic_menu_delete, shadowOf(h.getIconImage().getDrawable()).getCreatedFromResId());
        assertEquals("tb", h.getItemLayout().getTag());
        h.itemView.performClick();
        assertSame(h.itemView, seen[0]);
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void stringRowShowsTextAndReportsClick() {
        StringListAdapter ad = new StringListAdapter(act, Arrays.asList("x", "y"));
        ad.setListener((v, p) -> clicks.add(p));
        StringViewHolder h = row(ad, 1);
        assertEquals("y", text(h.textView));
        h.textView.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void taskRowRewardLabelStyleAndClick() {
        List<TaskListBean> tasks = new ArrayList<>();
        // Each pair gives rewardtype and turnindex: "0,2" shows 50金币 at 2/5, "1,2" shows 50零钱, and
        // "0,5" has turnindex equal to successnum.
        for (String t : new String[]{"0,2", "1,2", "0,5"}) {
            String[] p = t.split(",");
            tasks.add(new Gson().fromJson("{name:'签到',reward:50,successnum:5,rewardtype:" + p[0] + ",turnindex:" + p[1] + "}", TaskListBean.class));
        }
        TaskListAdapter ad = new TaskListAdapter(act, tasks);
        ad.setListener((v, p) -> clicks.add(p));
        TaskViewHolder h = row(ad, 0);
        assertEquals("50金币", text(h.getRewardText()));
        assertEquals("2/5", text(h.getProgressText()));
        // Binding order 0, 2, 1 on one holder checks that a claimed row's grey text and hidden
        // icon are undone when an open row is bound after it.
        ad.onBindViewHolder(h, 2);
        assertEquals("已领取", text(h.getRewardText()));
        assertEquals(Color.parseColor("#999999"), h.getRewardText().getCurrentTextColor());
        assertEquals(View.GONE, h.getRewardIcon().getVisibility());
        ad.onBindViewHolder(h, 1);
        assertEquals("50零钱", text(h.getRewardText()));
        assertEquals(Color.parseColor("#FE6F61"), h.getRewardText().getCurrentTextColor());
        assertEquals(View.VISIBLE, h.getRewardIcon().getVisibility());
        h.itemView.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void appBarStateReportedOnlyOnChange() {
        // AppBarLayout is inflated under the app theme. A single 100 px child with the scroll flag
        // gives a total scroll range, asserted to exceed 10 so -10 falls between the ends.
        AppBarLayout bar = new AppBarLayout(new ContextThemeWrapper(act, R.style.AppTheme));
        AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(-1, 100);
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(new View(act), lp);
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 100);
        int range = bar.getTotalScrollRange();
        assertTrue(range > 10);
        List<AppBarState> got = new ArrayList<>();
        AppBarStateChangeListener states = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBar, AppBarState state) {
                got.add(state);
            }
        };
        // -5 reports nothing, so the listener's starting state is IDLE. Trace of the loop: 0
        // reports EXPANDED, 0 again nothing, -10 IDLE, -range COLLAPSED, -range again nothing, and
        // 0 EXPANDED.
        states.onOffsetChanged(bar, -5);
        assertTrue(got.isEmpty());
        for (int offset : new int[]{0, 0, -10, -range, -range, 0}) states.onOffsetChanged(bar, offset);
        assertEquals(Arrays.asList(AppBarState.EXPANDED, AppBarState.IDLE, AppBarState.COLLAPSED, AppBarState.EXPANDED), got);
    }

    @Test // each picmode gets its own view type and holder; unknown, null and non-article fall back to left
    public void articleViewTypesAndHolders() {
        // The unquoted null becomes a JSON null. types has eight entries: the seven modes, then
        // the plain string at index 7, which also gets type 0.
        String[] modes = {"'M_PL_TR'", "'M_TL_PR'", "'M_TT_PB3'", "'M_TT_PBG'", "'M_TT_PF'", "'X'", "null"};
        Class<?>[] holders = {ArticleLeftPicHolder.class, ArticleRightPicHolder.class, ArticleThreePicHolder.class,
                ArticleBigPicHolder.class, ArticleFullPicHolder.class, ArticleLeftPicHolder.class, ArticleLeftPicHolder.class};
        int[] types = {0, 1, 2, 3, 4, 0, 0, 0};
        List<Object> list = new ArrayList<>();
        for (String m : modes) list.add(bean("art_picmode:" + m));
        list.add("not an article");
        ArticleListAdapter ad = new ArticleListAdapter(act, list);
        for (int i = 0; i < list.size(); i++) assertEquals(types[i], ad.getItemViewType(i));
        // Only the seven article modes go through onCreateViewHolder; unknown X and null must
        // build the left-picture holder.
        for (int i = 0; i < modes.length; i++) assertEquals(holders[i], ad.onCreateViewHolder(parent, types[i]).getClass());
    }

    @Test // every layout binds its row and reports its click; read_desc span, badges and read colour
    public void articleRowBinding() {
        String[] modes = {"M_PL_TR", "M_TL_PR", "M_TT_PB3", "M_TT_PBG", "M_TT_PF"};
        List<Object> list = new ArrayList<>();
        // Rows 0 to 4 each carry one picture URL. Rows 5 and 6 test the read_desc variants, and
        // row 7 has a picture list holding only null.
        for (String m : modes) list.add(bean("art_picmode:'" + m + "',art_pic:['http://x/p.png']"));
        list.add(bean("show_read_or_time:0,read_bold:'1',art_classify:'2',read_hot:'1',readOver:true"));
        list.add(bean("show_read_or_time:1,art_timeago:'1小时前'"));
        list.add(bean("art_title:'N',art_pic:[null]"));
        ArticleListAdapter ad = new ArticleListAdapter(act, list);
        ad.setOnItemClickListener((v, p) -> clicks.add(p));
        for (int i = 0; i < modes.length; i++) {
            ArticleHolder h = row(ad, i);
            assertEquals("T", text(h.title));
            assertEquals(View.GONE, h.classify.getVisibility());
            h.layout.performClick();
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), clicks);
        // Row 0 bound again shows the defaults: 12阅读, a colour span over 3..9 and no bold span,
        // the unread title colour, and hidden hot and classify badges.
        ArticleHolder h = row(ad, 0);
        assertEquals("科技", text(h.typeName));
        assertEquals("12阅读", text(h.readCount));
        assertSpan(h.readDesc, ForegroundColorSpan.class, 3, 9);
        assertEquals(0, ((Spanned) h.readDesc.getText()).getSpans(0, 10, StyleSpan.class).length);
        assertEquals(Color.parseColor("#272727"), h.title.getCurrentTextColor());
        assertEquals(View.GONE, h.hot.getVisibility());
        // Row 5 rebound on the same holder: read_bold '1' adds a bold span over 3..9 and the
        // colour span turns Color.RED. art_classify and read_hot show their badges, and readOver
        // greys the title.
        ad.onBindViewHolder(h, 5);
        assertSpan(h.readDesc, StyleSpan.class, 3, 9);
        assertEquals(Color.RED, ((Spanned) h.readDesc.getText()).getSpans(0, 10, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(View.VISIBLE, h.classify.getVisibility());
        assertEquals(View.VISIBLE, h.hot.getVisibility());
        assertEquals(Color.parseColor("#9F9F9F"), h.title.getCurrentTextColor());
        // show_read_or_time 1 replaces the read_desc text with art_timeago.
        ad.onBindViewHolder(h, 6);
        assertEquals("1小时前", text(h.readDesc));
        // A picture list holding only null must still bind, and the row must report its click at
        // position 7.
        ad.onBindViewHolder(h, 7);
        h.layout.performClick();
        assertEquals(7, (int) clicks.get(clicks.size() - 1));
    }

    @Test // video rows: texts, duration shown or gone, span on index 3 only, click
    public void videoRowBinding() {
        // Explicit Object typing matches the adapter's List<Object> parameter. Row 0 has a
        // duration; row 1's empty duration must hide the duration view.
        VideoListAdapter ad = new VideoListAdapter(act, Arrays.<Object>asList(bean("duration:'03:20'"), bean("duration:''")));
        ad.setListener((v, p) -> clicks.add(p));
        VideoViewHolder h = row(ad, 0);
        assertEquals("T", text(h.getTitleText()));
        assertEquals("科技", text(h.getTypeText()));
        assertEquals("12播放", text(h.getPlayCountText()));
        assertEquals("03:20", text(h.getDurationText()));
        assertEquals(View.VISIBLE, h.getDurationText().getVisibility());
        // Video descriptions span only index 3 (3..4), unlike article rows, whose span covers
        // 3..9.
        assertSpan(h.getDescText(), ForegroundColorSpan.class, 3, 4);
        ad.onBindViewHolder(h, 1);
        assertEquals(View.GONE, h.getDurationText().getVisibility());
        h.itemView.performClick();
        assertEquals(Arrays.asList(1), clicks);
    }
}
