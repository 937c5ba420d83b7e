/*
 * Robolectric creates the manifest's MainApplication before each test, so these tests check what
 * its onCreate set up: the SDK holds a PubParamsImpl, and each parameter reads current values from
 * connectivity, AccountManager and LocalInfo.
 */
package com.videogo.app

import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.hikvision.hikconnect.reactnative.PubParamsImpl
import com.videogo.ezhybridnativesdk.EZReactContextManager

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

import unnamed.AccountManager
import unnamed.LocalInfo

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startHandsPubParamsImplToHybridSdk() {
        assertTrue(app is MainApplication)
        assertTrue(EZReactContextManager.getPubParamsInterface() is PubParamsImpl)
    }

    @Test
    fun pubParamsReadEachValueFromAppState() {
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // getTypeName returns the mTypeName field, so it is set directly to give a known netType.
        ReflectionHelpers.setField(network, "mTypeName", "WIFI")
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(network)
        AccountManager.setSessionId("session-1")
        AccountManager.instance.setUserInfo(AccountManager.UserInfo().apply { phone = "13800000000" })
        LocalInfo.getInstance().setHost("localhost:8080")

        val params = EZReactContextManager.getPubParamsInterface()
        // host gets an http scheme added, clientVersion is the test package's version name, and
        // clientType is a fixed string.
        assertEquals(listOf("WIFI", "http://localhost:8080", "session-1", "1.0.0", "13800000000", "349"),
                listOf(params.netType, params.host, params.sessionId, params.clientVersion, params.userPhone, params.clientType))
        val hardCode = params.hardCode
        // A new LocalInfo and a new PubParamsImpl still give the same 36-character id, because the
        // first read saved it in preferences.
        LocalInfo.init(app)
        assertEquals(36, hardCode.length)
        assertEquals(hardCode, PubParamsImpl().hardCode)

        AccountManager.instance.getUserInfo().phone = " "
        connectivity.setActiveNetworkInfo(null)
        // The same params object reads live values, so a blank phone now gives "" and no active
        // network gives "".
        assertEquals(listOf("", ""), listOf(params.userPhone, params.netType))
    }
}
