/*
 * Robolectric tests for the login screen and the home screen, run against the local server that
 * TestServer provides. The helpers build on one another: home logs in and builds HomeActivity for
 * a tab type, page waits until that activity's first fragment has a filled list, and next reads
 * the intent the activity started. The tests check three things: routing by the openid held in
 * UserSession, the refusal of an empty number, and home's tab titles, per-picmode holders and the
 * intents fired by its entry views.
 */
package com.sellavik.lzbrowser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.TestServer;
import com.sellavik.lzbrowser.activity.collect.CollectActivity;
import com.sellavik.lzbrowser.activity.fragment.*;
import com.sellavik.lzbrowser.activity.home.HomeActivity;
import com.sellavik.lzbrowser.activity.login.LoginActivity;
import com.sellavik.lzbrowser.activity.search.SearchActivity;
import com.sellavik.lzbrowser.activity.web.DoWebViewActivity;
import com.sellavik.lzbrowser.article.ArticleListAdapter;
import com.sellavik.lzbrowser.article.VideoListAdapter;
import com.sellavik.lzbrowser.article.holder.*;
import com.sellavik.lzbrowser.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest extends TestServer {

    /**
     * Robolectric keeps started intents in a queue and this pops one, so successive calls return
     * successive intents and null once none remain.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Logs in first so HomeActivity finds a session, then runs it through create, start and resume
     * with the given tabType extra.
     */
    private static HomeActivity home(int tabType) {
        TestServer.login("13800000000");
        return Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tabType", tabType)).setup().get();
    }

    /**
     * Waits in two stages: first for the pager adapter and at least one fragment, then for that
     * fragment's view, cast to RecyclerView, to hold at least one item. Returning after only the
     * first wait would let tests read an empty list while the load is still running.
     */
    private static Fragment page(AppCompatActivity a) {
        ViewPager pager = a.findViewById(R.id.home_pager);
        TestServer.await(() -> pager.getAdapter() != null && !a.getSupportFragmentManager().getFragments().isEmpty());
        Fragment f = a.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> ((RecyclerView) f.getView()).getAdapter().getItemCount() > 0);
        return f;
    }

    @Test // the launcher sends a logged-in user home and shows the form otherwise
    public void launcherRoutesByLogin() {
        // Before any openid is set, the activity stays open and shows the number field and the
        // button.
        LoginActivity out = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, out.findViewById(R.id.login_mobile).getVisibility());
        assertEquals(View.VISIBLE, out.findViewById(R.id.login_button).getVisibility());
        // Setting a non-empty openid makes the next launch forward to home and finish itself.
        UserSession.setOpenId("x");
        LoginActivity in = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(in).getComponent().getClassName());
        assertTrue(in.isFinishing());
    }

    @Test // an empty number is refused without a request
    public void emptyNumberRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login_button).performClick();
        // The checks run after settle, so a toast, navigation or stored openid that the click had
        // queued would be visible. Only the toast is expected.
        TestServer.settle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        assertEquals("", UserSession.getOpenId());
    }

    @Test // a login keeps the openid and opens home
    public void loginStoresOpenidAndGoesHome() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_mobile)).setText("13800000000");
        a.findViewById(R.id.login_button).performClick();
        // Waiting on isFinishing covers the asynchronous login round trip, so the openid and the
        // home intent are checked only after it completes.
        TestServer.await(() -> a.isFinishing());
        assertFalse(UserSession.getOpenId().isEmpty());
        assertEquals(HomeActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test // columns as tabs, the first column's articles in their holders, a tap opens the article
    public void homeListsColumnsAndArticles() {
        HomeActivity a = home(0);
        Fragment f = page(a);
        TabLayout tabs = a.findViewById(R.id.home_tabs);
        // Expected tab titles in order. The count of four is asserted before the loop, so getTabAt
        // cannot run past the end.
        String[] titles = {"推荐", "科技", "娱乐", "视频"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        assertEquals(ZQFragmentContent.class, f.getClass());
        RecyclerView rv = (RecyclerView) f.getView();
        RecyclerView.Adapter ad = rv.getAdapter();
        assertEquals(14, ad.getItemCount());
        // data.json: column 1 is articles 1..14, picmodes cycling M_PL_TR, M_TL_PR, M_TT_PF, M_TT_PB3, M_TT_PBG
        Class<?>[] kinds = {ArticleLeftPicHolder.class, ArticleRightPicHolder.class, ArticleFullPicHolder.class,
                ArticleThreePicHolder.class, ArticleBigPicHolder.class};
        // Each row is created and bound by hand through the adapter, so the check does not depend
        // on which rows are laid out. Row i must get holder kinds[i % 5]; for i = 7, 7 % 5 = 2
        // gives the full-picture holder. Its tap must start DoWebViewActivity with loadUrl ending
        // in /article/8, that is i + 1.
        for (int i = 0; i < 14; i++) {
            RecyclerView.ViewHolder h = ad.onCreateViewHolder(rv, ad.getItemViewType(i));
            ad.onBindViewHolder(h, i);
            assertEquals(kinds[i % 5], h.getClass());
            h.itemView.performClick();
            Intent it = next(a);
            assertEquals(DoWebViewActivity.class.getName(), it.getComponent().getClassName());
            assertEquals("http://127.0.0.1:" + server.port() + "/article/" + (i + 1), it.getStringExtra("loadUrl"));
        }
    }

    @Test // tabType 1 pages list videos, tabType 2 pages list the column's articles
    public void videoAndBdPages() {
        // Tab type 1 must yield a video fragment whose list uses VideoListAdapter.
        Fragment v = page(home(1));
        assertEquals(VideoFragmentContent.class, v.getClass());
        assertTrue(((RecyclerView) v.getView()).getAdapter() instanceof VideoListAdapter);
        // There is no second login here; the session set by home(1) earlier in this test is
        // reused.
        Fragment b = page(Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("tabType", 2)).setup().get());
        assertEquals(BDFragmentContent.class, b.getClass());
        RecyclerView.Adapter ad = ((RecyclerView) b.getView()).getAdapter();
        assertTrue(ad instanceof ArticleListAdapter);
        // Same fourteen rows as the first column in homeListsColumnsAndArticles.
        assertEquals(14, ad.getItemCount());
    }

    @Test // home's entries open search, collect and the video pages
    public void homeEntries() {
        HomeActivity a = home(0);
        // Each click's intent is popped before the next click, so no assertion can read an older
        // intent.
        a.findViewById(R.id.home_search).performClick();
        assertEquals(SearchActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.home_collect).performClick();
        assertEquals(CollectActivity.class.getName(), next(a).getComponent().getClassName());
        // The video entry restarts HomeActivity with tabType 1 and finishes the current activity
        // instead of switching tabs in place.
        a.findViewById(R.id.home_tab_video).performClick();
        Intent it = next(a);
        assertEquals(HomeActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(1, it.getIntExtra("tabType", 0));
        assertTrue(a.isFinishing());
    }
}
