/*
 * Downloads a file through the system DownloadManager into the public Downloads folder and, once
 * the download succeeds, opens the saved package for installation. download checks the storage
 * permission and whether the system download provider is enabled, and falls back to opening the
 * URL through the app's navigator when the permission is missing or any step throws. It records
 * fileName and downloadId and registers downloadReceiver; checkDownloadStatus later looks up that
 * id, unregisters the receiver when the download succeeds or fails, and on success calls
 * installAPK, which resolves the same name again.
 */
package com.sellavik.lzbrowser.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class FileDownloader {
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * One receiver per downloader, registered in download and unregistered in checkDownloadStatus
     * after success or failure.
     */
    private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    Context mContext;
    private String[] requiredPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    public FileDownloader(Context context) {
        mContext = context;
    }

    public void download(String url, String fileName){
        try {
            // Needs an Activity context: without the permission the URL goes to the navigator, and
            // the cast throws for any other context, after which the catch only prints the stack
            // trace.
            if (ActivityCompat.checkSelfPermission(mContext,
                    requiredPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                Log.i("DownloadManager", "下载没有权限");
                AppRouter.instance.getNavigator().openUrl((Activity) mContext, url);
                return;
            }
            PackageManager packageManager = mContext.getPackageManager();
            // getApplicationEnabledSetting throws IllegalArgumentException if the package is
            // absent; the catch below then opens the URL instead.
            int state = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("系统下载管理器被禁止，需手动打开")
                        .setPositiveButton("确定", new PositiveClickListener(this)).setNegativeButton("取消", new NegativeClickListener(this));
                if (!((Activity) mContext).isFinishing()) {
                    builder.create().show();
                }
                return;
            }

            // Called for its check only: a name like ../Download2/a.apk resolves outside the
            // Downloads folder and throws, so nothing is enqueued and the catch opens the URL.
            resolveInDownloads(fileName);

            ToastUtils.show("开始下载");

            // Stored after the check so installAPK later resolves the same name.
            this.fileName = fileName;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);
            // 下载中及下载完成后，通知栏都显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(this.fileName);
            request.setDescription("正在下载中...");
            request.setVisibleInDownloadsUi(true);
            // 下载到外部存储的公共下载目录
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.fileName);

            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                downloadId = downloadManager.enqueue(request);
            }
            // Registered after enqueue so the receiver listens while this downloadId is in
            // progress.
            mContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        catch (Exception e){
            e.printStackTrace();

            if (mContext instanceof Activity) {
                AppRouter.instance.getNavigator().openUrl((Activity) mContext, url);
            }
        }
    }

    final void checkDownloadStatus(){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // An id with no row leaves the cursor empty, so nothing happens and the receiver stays
        // registered; paused, pending and running statuses also keep it registered.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    mContext.unregisterReceiver(downloadReceiver);
                    installAPK();
                    break;
                case DownloadManager.STATUS_FAILED:
                    mContext.unregisterReceiver(downloadReceiver);
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        cursor.close();
    }

    private String fileName;

    private static File resolveInDownloads(String name) throws IOException {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File target = new File(base, name);
        // The trailing separator keeps sibling folders out: with base /sdcard/Download, the path
        // /sdcard/Download2/a.apk would otherwise pass the prefix test.
        String basePath = base.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    private void installAPK(){
        ToastUtils.show("开始安装apk");
        try {
            File apkFile = resolveInDownloads(fileName);
            if (apkFile.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri downloadFileUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    downloadFileUri = HHZFileProvider.getUriForFile(mContext, "com.sellavik.lzbrowser.fileprovider", apkFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                } else {
                    downloadFileUri = Uri.fromFile(apkFile);
                    intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                }
                mContext.startActivity(intent);
            } else {
                ToastUtils.show("没有找到安装文件");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("安装失败...");
        }
    }
}
