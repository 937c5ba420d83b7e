/*
 * Holds preloaded React page bundles in one process-wide map. preload files each bundle under the
 * biz and entry extras found in it, and onDestroy removes exactly one key.
 */
package com.hikvision.hikconnect.reactnative.view

import android.app.Activity
import android.os.Bundle

import com.hikvision.hikconnect.reactnative.arouter.BaseReactIntent

/**
 * The modules preloaded so far, keyed by module name, biz and entry; each keeps the initial
 * properties its React root view starts with, so the container can find what is cached.
 */
object ReactModuleCacheManager {

    /**
     * Triple keys compare by value. A bundle without biz or entry is filed with null in that slot,
     * and preloading the same three values again replaces the earlier bundle.
     */
    val modules = HashMap<Triple<String, String?, String?>, Bundle>()

    fun preload(activity: Activity, moduleName: String, bundle: Bundle) {
        modules[Triple(moduleName, bundle.getString(BaseReactIntent.EXTRA_BIZ), bundle.getString(BaseReactIntent.EXTRA_ENTRY))] = bundle
    }

    fun onDestroy(moduleName: String, biz: String, entry: String) {
        // Only a key matching all three parts is removed; an unknown combination leaves the map as
        // it was.
        modules.remove(Triple(moduleName, biz, entry))
    }
}
