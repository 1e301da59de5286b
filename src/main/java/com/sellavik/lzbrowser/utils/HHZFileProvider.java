package com.sellavik.lzbrowser.utils;

import android.support.v4.content.FileProvider;

/**
 * Shares the downloaded APK with the installer (authority com.sellavik.lzbrowser.fileprovider).
 */
public class HHZFileProvider extends FileProvider {
}
