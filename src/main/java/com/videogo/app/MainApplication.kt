/*
 * Starts the app: creates the AppBaseInfo and LocalInfo singletons, gives the hybrid SDK a
 * PubParamsImpl, then starts ARouter.
 */
package com.videogo.app

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.reactnative.PubParamsImpl
import com.videogo.ezhybridnativesdk.EZReactContextManager

import unnamed.AppBaseInfo
import unnamed.LocalInfo

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // These come first because the getInstance of both classes returns null until init has
        // run.
        AppBaseInfo.init(this)
        LocalInfo.init(this)
        EZReactContextManager.setPubParamsInterface(PubParamsImpl())
        ARouter.init(this)
    }
}
