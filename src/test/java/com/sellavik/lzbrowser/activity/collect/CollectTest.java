/*
 * Tests the collect list in CollectActivity against the test server, covering paging by pull-up,
 * the empty state and opening a row. open builds the activity through resume, and list and vis
 * read its views. pullUp drags the list inside the spring view that wraps it. The number passed to
 * login selects the data: 13800000000 has twelve collects and 13900000000 has none.
 */
package com.sellavik.lzbrowser.activity.collect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.TestServer;
import com.sellavik.lzbrowser.activity.web.DoWebViewActivity;
import com.sellavik.lzbrowser.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectTest extends TestServer {

    private static CollectActivity open() {
        return Robolectric.buildActivity(CollectActivity.class).setup().get();
    }

    private static RecyclerView list(CollectActivity a) {
        return a.findViewById(R.id.collect_listview);
    }

    private static int vis(CollectActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * TestServer performs the drag gesture and needs both the list and its spring view container.
     */
    private static void pullUp(CollectActivity a) {
        TestServer.pullUp(list(a), a.findViewById(R.id.collect_springview));
    }

    @Test // ten a page, a pull loads the rest, a pull past the end keeps them and says so
    public void pagesAndPulls() {
        TestServer.login("13800000000");
        CollectActivity a = open();
        // Paging trace: the first page holds 10 rows, the first pull adds the remaining 2 to make
        // 12, and the second pull finds nothing, so only the toast appears. The count stays at 12
        // and the list layout stays visible.
        TestServer.await(() -> list(a).getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, vis(a, R.id.collect_no_data_layout));
        assertEquals(View.VISIBLE, vis(a, R.id.collect_data_list_layout));
        pullUp(a);
        TestServer.await(() -> list(a).getAdapter().getItemCount() == 12);
        pullUp(a);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有更多收藏啦..."));
        assertEquals(12, list(a).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, vis(a, R.id.collect_data_list_layout));
    }

    @Test // no collects, or no connection, shows the empty state
    public void emptyStates() {
        TestServer.login("13900000000");
        CollectActivity a = open();
        // An account with no collects must hide the list layout and show the empty layout.
        TestServer.await(() -> vis(a, R.id.collect_no_data_layout) == View.VISIBLE);
        assertEquals(View.GONE, vis(a, R.id.collect_data_list_layout));
        // Stopping the server makes the next load fail, and a failed load must show the same empty
        // layout as an empty result.
        server.stop();
        CollectActivity b = open();
        TestServer.await(() -> vis(b, R.id.collect_no_data_layout) == View.VISIBLE);
        assertEquals(View.GONE, vis(b, R.id.collect_data_list_layout));
    }

    @Test // a tap on a collected row opens it
    public void tapOpensArticle() {
        TestServer.login("13800000000");
        CollectActivity a = open();
        RecyclerView rv = list(a);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 10);
        RecyclerView.Adapter ad = rv.getAdapter();
        // Position 1 is bound by hand and its link ends in /article/3, so list positions do not
        // map to article ids one to one.
        RecyclerView.ViewHolder h = ad.onCreateViewHolder(rv, ad.getItemViewType(1));
        ad.onBindViewHolder(h, 1);
        h.itemView.performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(DoWebViewActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/article/3", it.getStringExtra("loadUrl"));
    }
}
