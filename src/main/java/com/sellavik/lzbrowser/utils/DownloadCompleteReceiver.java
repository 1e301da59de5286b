package com.sellavik.lzbrowser.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Checks the download when the download manager reports one complete.
 */
final class DownloadCompleteReceiver extends BroadcastReceiver {
    final FileDownloader downloader;

    DownloadCompleteReceiver(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        downloader.checkDownloadStatus();
    }
}
