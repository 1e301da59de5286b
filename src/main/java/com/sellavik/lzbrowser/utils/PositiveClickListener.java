package com.sellavik.lzbrowser.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of the download manager, where the user can enable it.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {
    final FileDownloader downloader;

    PositiveClickListener(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.android.providers.downloads"));
        downloader.mContext.startActivity(intent);
    }
}
