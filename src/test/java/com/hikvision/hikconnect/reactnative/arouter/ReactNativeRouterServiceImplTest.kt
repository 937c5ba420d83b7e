/*
 * Robolectric tests of the React Native router service. Each navigation is checked through the
 * next intent that the shadow activity recorded, and preloading through the
 * ReactModuleCacheManager map. Device, session, host and network state live in shared singletons,
 * so each test uses its own device ids, and the cache test clears the map first.
 */
package com.hikvision.hikconnect.reactnative.arouter

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager

import com.hikvision.hikconnect.reactnative.view.ReactModuleCacheManager
import com.videogo.ezhybridnativesdk.EZReactActivity
import com.videogo.restful.bean.resp.DefencePlanInfo
import com.videogo.restful.bean.resp.DeviceSwitchInfo

import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import unnamed.*

@RunWith(RobolectricTestRunner::class)
class ReactNativeRouterServiceImplTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // The service is initialised with the activity in the same way ARouter initialises a provider.
    private val service = ReactNativeRouterServiceImpl().apply { init(activity) }

    private fun store(id: String, device: DeviceInfoEx) = DeviceInfoManager.getInstance().putDeviceInfo(id, device)

    // nextStartedActivity removes the intent it returns. When nothing was started it gives null,
    // and the component check throws.
    private fun started(biz: String, entry: String): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EZReactActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf(biz, entry), listOf(intent.getStringExtra("biz"), intent.getStringExtra("entry")))
        return intent
    }

    @Test
    fun toDvrFaceManage() {
        service.toDvrFaceManage(activity, "D1")
        assertEquals("D1", started("HCDvrFace", "FaceLibsHome").getStringExtra("subSerial"))
    }

    @Test
    fun toAlarmRemindPageSendsDeviceAbilitiesAndDefaults() {
        store("A1", DeviceInfoEx().apply {
            model = "IPC-P220"
            supportMaxChannelNum = 4
            supports["support_motion_detect_area"] = 1
            supports["support_distrub_mode"] = 2
        })
        service.toAlarmRemindPage(activity, "A1")
        val intent = started("HCAlarmRemind", "DeviceAlarmRemind")
        // The expected JSON leaves out the model and shows defence and alarmSoundMode as 0, their
        // defaults when never set.
        assertEquals("""{"deviceNo":"A1","supportMaxChannelNum":4,"defence":0,"alarmSoundMode":0}""",
                intent.getStringExtra("deviceInfo"))
        val ability = JSONObject(intent.getStringExtra("deviceAbility")!!)
        // Support value 1 for motion detection expects false here but true in the preload test
        // with another model, so the flag depends on more than the stored number.
        assertEquals(listOf(false, true, false),
                listOf("isSupportMotionDetection", "isSupportDisturb", "isSupportDefencePlan").map { ability.getBoolean(it) })
        // With no stored plan or switches, the page still gets a plan for the id with channel 0
        // and enable 0, and an empty array.
        assertEquals("""{"deviceSerial":"A1","channelNo":0,"enable":0}""", intent.getStringExtra("defencePlan"))
        assertEquals("[]", intent.getStringExtra("switches"))
        service.toAlarmRemindPage(activity, "unknown")
        // An unknown id starts nothing, unlike gotoDoorGuardPage.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun toPreloadAlarmRemindPageCachesStoredPlanSwitchesAndRequestParameters() {
        store("P1", DeviceInfoEx().apply {
            model = "IPC-C22"
            supports["support_motion_detect_area"] = 1
            defencePlanInfo = DefencePlanInfo("P1", 1).apply { setEnable(1) }
            deviceSwitchInfos = listOf(DeviceSwitchInfo(7, 1))
        })
        // No active network makes the cached netType "".
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        AccountManager.setSessionId("session-2")
        LocalInfo.getInstance().setHost("localhost")
        service.toPreloadAlarmRemindPage(activity, "P1")

        assertNull(shadowOf(activity).nextStartedActivity)
        val key = Triple("EZHybrid", "HCAlarmRemind", "DeviceAlarmRemind")
        val bundle = ReactModuleCacheManager.modules[key]!!
        assertEquals(true, JSONObject(bundle.getString("deviceAbility")!!).getBoolean("isSupportMotionDetection"))
        // host gets an http scheme added, clientVersion is the test package's version name, and
        // clientType is compared with a fixed string.
        assertEquals(listOf("""{"deviceSerial":"P1","channelNo":1,"enable":1}""", """[{"type":7,"enable":1}]""",
                "http://localhost", "session-2", "349", "1.0.0", ""),
                listOf("defencePlan", "switches", "host", "sessionId", "clientType", "clientVersion", "netType")
                        .map { bundle.getString(it) })
        service.toPreloadAlarmRemindPage(activity, "unknown")
        // assertSame shows that an unknown id leaves the cached bundle object in place.
        assertSame(bundle, ReactModuleCacheManager.modules[key])
    }

    @Test
    fun destroyCacheDropsOnlyTheNamedModule() {
        ReactModuleCacheManager.modules.clear()
        for (biz in listOf("HCAlarmRemind", "HCDvrFace")) {
            // Bundles come from real intents, so their keys become ("EZHybrid", biz, "Home").
            ReactModuleCacheManager.preload(activity, "EZHybrid",
                    BaseReactIntent.Builder().biz(biz).entry("Home").create(activity).extras!!)
        }
        service.destroyCache("HCAlarmRemind", "Home")
        assertEquals(setOf(Triple("EZHybrid", "HCDvrFace", "Home")), ReactModuleCacheManager.modules.keys)
    }

    @Test
    fun gotoDoorGuardPageSendsDoorStateAndOpensForUnknownDevice() {
        store("G1", DeviceInfoEx().apply {
            isOnline = true; fullModel = "DS-K1T"; deviceName = "Front door"
            deviceExtStatus = DeviceInfoEx.DeviceExtStatus().apply { doorStatus = 1; password = "123456"; openTime = 5 }
        })
        service.gotoDoorGuardPage(activity, "G1")
        // The fields are compared as one string, so their order matters.
        assertEquals("""{"deviceNo":"G1","isOnline":true,"doorStatus":1,"password":"123456","openTime":5,""" +
                """"fullModel":"DS-K1T","deviceName":"Front door"}""",
                started("HCDoorGuard", "doorGuardMainPage").getStringExtra("deviceInfo"))
        service.gotoDoorGuardPage(activity, "unknown")
        // An unknown id still opens the page, with only deviceNo in deviceInfo.
        assertEquals("""{"deviceNo":"unknown"}""", started("HCDoorGuard", "doorGuardMainPage").getStringExtra("deviceInfo"))
    }
}
