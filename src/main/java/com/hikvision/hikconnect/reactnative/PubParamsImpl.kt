/*
 * Supplies the common request parameters that the hybrid SDK asks for through PubParamsInterface,
 * reading each value on every call from the shared AppBaseInfo and LocalInfo singletons and from
 * AccountManager, so a changed session or network type shows up on the next call.
 */
package com.hikvision.hikconnect.reactnative

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface

import unnamed.AccountManager
import unnamed.AppBaseInfo
import unnamed.LocalInfo

class PubParamsImpl  : PubParamsInterface {

    private val baseInfo =  AppBaseInfo.getInstance()

    private val localInfo = LocalInfo.getInstance()

    override fun getNetType(): String {
        return baseInfo.netType;
    }

    override fun getHost(): String {
        return LocalInfo.getHost(false,true);
    }

    override fun getHardCode(): String {
        return localInfo.hardCode;
    }

    override fun getSessionId(): String {
        return AccountManager.getSessionId()
    }

    override fun getClientVersion(): String {
       return baseInfo.clientVersion;
    }

    override fun getUserPhone(): String {
        var phone = AccountManager.instance.getUserInfo().phone;
        // A null or blank phone number is returned as an empty string, so callers never get null.
        if (phone.isNullOrBlank()) return ""
        return  phone
    }

    override fun getClientType(): String =  "349"

}
