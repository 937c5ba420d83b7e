/*
 * Builds intents that open EZReactActivity with biz, entry and subSerial as string extras.
 * ReactModuleCacheManager reads EXTRA_BIZ and EXTRA_ENTRY back out of a bundle, so changing a key
 * breaks that lookup.
 */
package com.hikvision.hikconnect.reactnative.arouter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.videogo.ezhybridnativesdk.EZReactActivity

object BaseReactIntent {

    const val EXTRA_BIZ = "biz"
    const val EXTRA_ENTRY = "entry"
    const val EXTRA_SUB_SERIAL = "subSerial"

    class Builder {

        /**
         * Every setter writes into this one bundle, so a setter called twice keeps only its last
         * value.
         */
        private val extras = Bundle()

        fun biz(biz: String) = apply { extras.putString(EXTRA_BIZ, biz) }

        fun entry(entry: String) = apply { extras.putString(EXTRA_ENTRY, entry) }

        fun subSerial(subSerial: String) = apply { extras.putString(EXTRA_SUB_SERIAL, subSerial) }

        /**
         * putExtras copies the bundle's mappings into the intent, so later setter calls on this
         * builder leave an intent already created unchanged.
         */
        fun create(context: Context): Intent = Intent(context, EZReactActivity::class.java).putExtras(extras)
    }
}
