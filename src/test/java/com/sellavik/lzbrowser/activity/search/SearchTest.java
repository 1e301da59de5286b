/*
 * Tests SearchActivity: a submitted keyword lists matching articles, and a tap greys the title and
 * opens the page in DoWebViewActivity. setUp builds a fresh activity for each test, and search
 * fills the field and clicks the button. title lays the list out at a fixed size so holders exist
 * for adapter positions.
 */
package com.sellavik.lzbrowser.activity.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.TestServer;
import com.sellavik.lzbrowser.activity.web.DoWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends TestServer {
    private SearchActivity act;
    private RecyclerView list;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = act.findViewById(R.id.search_list);
    }

    private void search(String keyword) {
        ((EditText) act.findViewById(R.id.search_edit)).setText(keyword);
        act.findViewById(R.id.search_button).performClick();
    }

    /**
     * Measuring and laying out at 480 by 1600 px attaches rows, so
     * findViewHolderForAdapterPosition has holders to return; without a layout pass the lookup
     * finds none.
     */
    private TextView title(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.article_title);
    }

    /**
     * The colour is read through title, which lays the list out again after the click. The
     * expected loadUrl swaps /api in the server URL for /article/ plus the id.
     */
    private void assertOpens(int position, String articleId) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(Color.parseColor("#9F9F9F"), title(position).getCurrentTextColor());
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(DoWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url().replace("/api", "/article/" + articleId), started.getStringExtra("loadUrl"));
    }

    @Test // matching articles listed; a tap greys the title and opens the page, APK too
    public void searchListsMatchesAndOpensThem() {
        search("手机");
        // "手机" matches two articles, ids 13 and 16. Row 1 starts in the unread colour, and each
        // opened row must switch to the read colour.
        TestServer.await(() -> act.adapter.getItemCount() == 2);
        assertEquals("手机清理大师 极速版", title(0).getText().toString());
        assertEquals("新款折叠屏手机评测", title(1).getText().toString());
        assertEquals(Color.parseColor("#272727"), title(1).getCurrentTextColor());
        assertOpens(1, "16");
        assertOpens(0, "13");
    }

    @Test // empty keyword: toast, nothing listed
    public void emptyKeywordShowsToast() {
        // A keyword of spaces only counts as empty. The toast comes at once, and after settle the
        // adapter must still hold no rows.
        search("  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertEquals(0, act.adapter.getItemCount());
    }
}
