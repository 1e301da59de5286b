/*
 * Closes the dialog and nothing else, unlike PositiveClickListener, which opens the download
 * manager's settings page.
 */
package com.sellavik.lzbrowser.utils;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    final FileDownloader downloader;

    NegativeClickListener(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
