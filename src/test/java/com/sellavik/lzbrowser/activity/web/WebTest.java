/*
 * Tests DoWebViewActivity, the in-app page screen. It covers loading with the session cookie,
 * reload on resume, back handling, the image file chooser, the JavaScript bridge named mobile, and
 * downloads through the system download manager. open builds the activity with loadUrl and
 * pushFlag extras, and web finds its WebView. allowDownloads grants storage permission and
 * installs an enabled downloads provider package, so the download manager branches can be reached.
 */
package com.sellavik.lzbrowser.activity.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellavik.lzbrowser.R;
import com.sellavik.lzbrowser.TestServer;
import com.sellavik.lzbrowser.activity.comment.CommentActivity;
import com.sellavik.lzbrowser.activity.home.HomeActivity;
import com.sellavik.lzbrowser.activity.login.LoginActivity;
import com.sellavik.lzbrowser.utils.AndroidJsUtils;
import com.sellavik.lzbrowser.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebTest extends TestServer {
    /**
     * Package name of the platform downloads provider, which the tests install, enable and
     * disable.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads";
    private String article;

    @Before
    public void setUp() {
        // Page URL of article 1, derived from the server's API URL.
        article = server.url().replace("/api", "/article/1");
    }

    private static ActivityController<DoWebViewActivity> open(String url, int pushFlag) {
        return Robolectric.buildActivity(DoWebViewActivity.class,
                new Intent().putExtra("loadUrl", url).putExtra("pushFlag", pushFlag)).setup();
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.do_web_view);
    }

    /**
     * Loads about:blank over the page, then pauses and resumes. The last loaded URL is the
     * original one if resume reloaded it, and about:blank otherwise.
     */
    private static String reloadedOnResume(String url) {
        ActivityController<DoWebViewActivity> c = open(url, 0);
        web(c.get()).loadUrl("about:blank");
        c.pause().resume();
        return shadowOf(web(c.get())).getLastLoadedUrl();
    }

    /**
     * Grants WRITE_EXTERNAL_STORAGE and installs an enabled package for the downloads provider, so
     * checks for both the permission and that package pass.
     */
    private static void allowDownloads(Activity a) {
        shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        PackageInfo info = new PackageInfo();
        info.packageName = DOWNLOADS;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = DOWNLOADS;
        info.applicationInfo.enabled = true;
        shadowOf(a.getPackageManager()).installPackage(info);
    }

    @Test
    public void loadsWithCookieAndReloadsOnlyWhenAsked() {
        TestServer.login("13800000000");
        DoWebViewActivity a = open(article, 0).get();
        assertEquals(article, shadowOf(web(a)).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(a).getSettings().getMixedContentMode());
        // The session openid must be set as a cookie for the article URL before the page loads.
        assertTrue(CookieManager.getInstance().getCookie(article).contains("openid=" + UserSession.getOpenId()));
        // Only the URL carrying bfzyaphdhb=1 is reloaded on resume; the plain article URL stays on
        // about:blank.
        assertEquals(article + "?bfzyaphdhb=1", reloadedOnResume(article + "?bfzyaphdhb=1"));
        assertEquals("about:blank", reloadedOnResume(article));
    }

    @Test
    public void backGoesBackInPageElseFinishes() {
        DoWebViewActivity a = open(article, 0).get();
        // With history, the toolbar back button calls goBack once and keeps the activity. Without
        // history, back finishes it.
        shadowOf(web(a)).setCanGoBack(true);
        a.findViewById(R.id.tool_bar_back_layout).performClick();
        assertEquals(1, shadowOf(web(a)).getGoBackInvocations());
        assertFalse(a.isFinishing());
        shadowOf(web(a)).setCanGoBack(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backFromPushOpensLoginOrHome() {
        // With pushFlag 2, back goes to LoginActivity when logged out and to HomeActivity once
        // logged in; each case uses a newly built activity.
        DoWebViewActivity a = open(article, 2).get();
        a.onBackPressed();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestServer.login("13800000000");
        a = open(article, 2).get();
        a.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileChooserHandsPickedUriOrNull() {
        DoWebViewActivity a = open(article, 0).get();
        List<Uri[]> got = new ArrayList<>();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        for (int result : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            assertTrue(shadowOf(web(a)).getWebChromeClient().onShowFileChooser(web(a), got::add, null));
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals("image/*", pick.getType());
            shadowOf(a).receiveResult(pick, result, result == Activity.RESULT_OK ? new Intent().setData(picked) : null);
        }
        assertArrayEquals(new Uri[] {picked}, got.get(0));
        assertNull(got.get(1));
    }

    @Test
    public void jsBridgeShowsRewardAndOpensComments() {
        DoWebViewActivity a = open(article, 0).get();
        // The bridge object is taken from the WebView under the name mobile and called directly,
        // as page script would call it.
        AndroidJsUtils js = (AndroidJsUtils) shadowOf(web(a)).getJavascriptInterface("mobile");
        js.showReward("阅读奖励 +10金币");
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("阅读奖励 +10金币", msg.getText().toString());
        js.openComment("1");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("articalId"));
    }

    @Test
    public void downloadWithoutPermissionOpensUrlOutside() {
        DoWebViewActivity a = open(article, 0).get();
        String apk = server.url().replace("/api", "/apk/13.apk");
        // No permission has been granted here, so the download URL goes out as an ACTION_VIEW
        // intent with that URL as data.
        shadowOf(web(a)).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 10);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(apk), view.getData());
    }

    @Test
    public void downloadCompletesThenInstalls() throws Exception {
        DoWebViewActivity a = open(article, 0).get();
        allowDownloads(a);
        // Robolectric keeps public dirs outside external storage; a device has them inside.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        String apk = server.url().replace("/api", "/apk/13.apk");
        // The file name app13.apk comes from the attachment header. The enqueued request 0 must
        // carry the APK URL.
        shadowOf(web(a)).getDownloadListener().onDownloadStart(apk, "", "attachment; filename=\"app13.apk\"",
                "application/vnd.android.package-archive", 10);
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(Uri.parse(apk), shadowOf(dm.getRequest(0)).getUri());
        // The test creates app13.apk itself in the public downloads directory, marks request 0
        // successful and sends the completion broadcast; settle lets the receiver react.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        new File(dir, "app13.apk").createNewFile();
        shadowOf(dm.getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        TestServer.settle();
        // The install intent points at app13.apk through a content URI under the app's
        // fileprovider authority, typed as a package archive.
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.sellavik.lzbrowser.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/app13.apk"));
    }

    @Test
    public void disabledDownloadManagerAsksToEnableIt() {
        DoWebViewActivity a = open(article, 0).get();
        allowDownloads(a);
        // With the downloads package disabled, a download shows an alert instead. Its positive
        // button opens the app details settings page for that package.
        a.getPackageManager().setApplicationEnabledSetting(DOWNLOADS, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        shadowOf(web(a)).getDownloadListener().onDownloadStart(article, "", "", "", 10);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("系统下载管理器被禁止，需手动打开",
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + DOWNLOADS), settings.getData());
    }
}
