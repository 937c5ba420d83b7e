/*
 * Declares ARouter-served navigation calls that open device pages from a device id.
 */
package com.videogo.arouter.reactnative

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface ReactNativeRouterService : IProvider {

    fun toDvrFaceManage(activity: Activity, deviceId: String)

    fun toAlarmRemindPage(activity: Activity, deviceId: String)

    fun gotoDoorGuardPage(context: Context, deviceId: String)
}
