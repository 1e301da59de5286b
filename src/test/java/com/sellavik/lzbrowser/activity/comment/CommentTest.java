/*
 * Tests the comment list in CommentActivity for article "1". It covers paging, re-requesting a
 * failed page, liking, writing a comment, sending nothing when logged out, the state after resume,
 * and opening the reply detail. loaded logs in, opens the activity and waits for the first ten
 * comments. row binds a fresh holder for a position, and pullUp drags the list and waits for the
 * load to end. requests tells whether an action sends anything by pointing AppUrl at a bare
 * listening socket.
 */
package com.sellavik.lzbrowser.activity.comment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.TestServer;
import com.sellavik.lzbrowser.net.AppUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

@RunWith(RobolectricTestRunner.class)
public class CommentTest extends TestServer {

    private static ActivityController<CommentActivity> open() {
        return Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("articalId", "1")).setup();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive pause and resume later.
     */
    private static ActivityController<CommentActivity> loaded() {
        TestServer.login("13800000000");
        ActivityController<CommentActivity> c = open();
        TestServer.await(() -> c.get().getCommentList().size() == 10);
        return c;
    }

    private static RecyclerView list(CommentActivity a) {
        return a.findViewById(R.id.comment_listview);
    }

    /**
     * Binds a fresh holder instead of reading a laid-out child, so any position works whatever the
     * scroll. Each call makes a new view, so state read from one returned view is not shared with
     * another call.
     */
    @SuppressWarnings("unchecked")
    private static View row(CommentActivity a, int i) {
        RecyclerView.Adapter ad = list(a).getAdapter();
        RecyclerView.ViewHolder h = ad.onCreateViewHolder(list(a), ad.getItemViewType(i));
        ad.onBindViewHolder(h, i);
        return h.itemView;
    }

    private static String content(CommentActivity a, int i) {
        return ((TextView) row(a, i).findViewById(R.id.comment_content)).getText().toString();
    }

    /** Pulls up at the end of the list and waits until the load has ended. */
    private static void pullUp(CommentActivity a) {
        // The footer is taken as the spring view's second child. It must be visible right after
        // the drag, proving a load started, and the wait ends when it hides, whether the load
        // succeeded or failed.
        View sv = a.findViewById(R.id.comment_springview);
        TestServer.pullUp(list(a), sv);
        View footer = ((android.view.ViewGroup) sv).getChildAt(1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        TestServer.await(() -> footer.getVisibility() == View.GONE);
    }

    /**
     * Counts distinct pids; if any page were appended twice, this would fall below the item count.
     */
    private static long distinctPids(CommentActivity a) {
        return a.getCommentList().stream().mapToInt(c -> c.getPid()).distinct().count();
    }

    /** True when the action sends a request (to a socket that only listens). */
    private static boolean requests(Runnable action) throws Exception {
        // Binds loopback on a free port with a backlog of 5. The socket accepts but never answers,
        // and accept waits up to 700 ms: a connection returns true, a timeout returns false. The
        // changed AppUrl stays in place after the call.
        try (ServerSocket s = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            AppUrl.Companion.setAPP_REQUEST_URL("http://127.0.0.1:" + s.getLocalPort() + "/api");
            action.run();
            s.setSoTimeout(700);
            s.accept().close();
            return true;
        } catch (SocketTimeoutException e) {
            return false;
        }
    }

    @Test
    public void firstPageThenPullsAppendNextPages() {
        CommentActivity a = loaded().get();
        assertEquals(10, list(a).getAdapter().getItemCount());
        assertEquals("写得真好，支持一下！", content(a, 0));
        // Paging trace: 10 rows, then 20 after one pull, then 23 when the last page holds three.
        // Twenty-three distinct pids shows the pages do not overlap.
        pullUp(a);
        assertEquals(20, list(a).getAdapter().getItemCount());
        pullUp(a);
        assertEquals(23, list(a).getAdapter().getItemCount());
        assertEquals(23, distinctPids(a));
    }

    @Test
    public void failedPageIsAskedForAgain() {
        CommentActivity a = loaded().get();
        // Nothing is expected to listen on port 1, so the pull fails and the count stays at 10.
        // Once the URL is restored, the same page must be asked for again, giving 20 distinct rows
        // instead of skipping ahead.
        AppUrl.Companion.setAPP_REQUEST_URL("http://127.0.0.1:1/api");
        pullUp(a);
        assertEquals(10, list(a).getAdapter().getItemCount());
        AppUrl.Companion.setAPP_REQUEST_URL(server.url());
        pullUp(a);
        assertEquals(20, list(a).getAdapter().getItemCount());
        assertEquals(20, distinctPids(a));
    }

    @Test
    public void likeOnceThenAlreadyLiked() throws Exception {
        CommentActivity a = loaded().get();
        row(a, 0).findViewById(R.id.good_zan_img_one).performClick();
        // The first tap raises the up count to 36 once the server replies. A freshly bound row
        // then shows 36 in the asserted colour.
        TestServer.await(() -> a.getCommentList().get(0).getUpCount() == 36);
        TextView zan = row(a, 0).findViewById(R.id.good_zan_txt_one);
        assertEquals("36", zan.getText().toString());
        assertEquals(Color.parseColor("#FE6F61"), zan.getCurrentTextColor());
        // A second tap must not reach the socket at all and only shows the toast.
        assertFalse(requests(() -> row(a, 0).findViewById(R.id.good_zan_img_one).performClick()));
        assertEquals("您已赞过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writtenCommentShowsOnTop() {
        CommentActivity a = loaded().get();
        // The write button shows a dialog fragment tagged commentDialog. settle lets its
        // transaction run before the fragment is looked up by tag.
        a.findViewById(R.id.web_art_detail_write).performClick();
        TestServer.settle();
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("commentDialog");
        ((EditText) d.getView().findViewById(R.id.comment_dialog_input)).setText("新的评论");
        d.getView().findViewById(R.id.comment_dialog_send).performClick();
        // The sent comment makes eleven in the list and is bound at position 0.
        TestServer.await(() -> a.getCommentList().size() == 11);
        assertEquals("新的评论", content(a, 0));
    }

    @Test
    public void loggedOutRequestsNothing() throws Exception {
        // The one-element array lets the lambda hand the activity out. With no login, opening it
        // must not connect within the timeout, and the list stays empty.
        CommentActivity[] a = new CommentActivity[1];
        assertFalse(requests(() -> a[0] = open().get()));
        TestServer.settle();
        assertEquals(0, list(a[0]).getAdapter().getItemCount());
    }

    @Test
    public void resumeEmptiesListBeforeScrollAndTap() throws Exception {
        ActivityController<CommentActivity> c = loaded();
        CommentActivity a = c.get();
        // A real laid-out row kept from before resume, used below as a stale view.
        View shown = list(a).getLayoutManager().findViewByPosition(0);
        // The block must send at least one request. Afterwards the list has no children, and a tap
        // on the stale row starts nothing.
        assertTrue(requests(() -> {
            c.pause().resume();
            list(a).scrollBy(0, 2000);
            shown.findViewById(R.id.less_comment_item_ll).performClick();
        }));
        assertEquals(0, list(a).getChildCount());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void rowOpensDetailWithReplies() {
        CommentActivity a = loaded().get();
        row(a, 0).findViewById(R.id.less_comment_item_ll).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent the row started is passed unchanged to CommentDetailActivity. The detail list
        // must reach four rows, the first showing the parent comment's text.
        CommentDetailActivity d = Robolectric.buildActivity(CommentDetailActivity.class, next).setup().get();
        RecyclerView rv = d.findViewById(R.id.comment_listview);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("写得真好，支持一下！", ((TextView) rv.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.comment_content)).getText().toString());
    }
}
