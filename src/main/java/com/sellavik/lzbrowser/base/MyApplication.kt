/*
 * At startup, keeps the Application as a global context and initialises xUtils, which request
 * posting relies on.
 */
package com.sellavik.lzbrowser.base

import android.app.Application
import android.content.Context
import org.xutils.x

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        x.Ext.init(this)
    }

    companion object {
        lateinit var appContext: Context
    }
}
