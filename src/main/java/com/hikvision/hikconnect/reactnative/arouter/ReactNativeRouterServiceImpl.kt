/*
 * Opens or preloads React Native pages for device features, and ARouter finds this service by its
 * route path. Each entry builds an Intent with BaseReactIntent.Builder from a biz name, an entry
 * page and the device serial, then attaches JSON strings built from that device's
 * DeviceInfoManager record. Both alarm-remind methods build the same payload of device fields,
 * capability flags, defence plan and switch list. The preload variant also adds session parameters
 * from EZReactContextManager and hands the extras to ReactModuleCacheManager instead of starting
 * an activity. Exceptions while filling JSON are swallowed, so a page can receive partial data.
 */
package com.hikvision.hikconnect.reactnative.arouter

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.reactnative.view.ReactModuleCacheManager
import com.videogo.arouter.reactnative.ReactNativeRouterService
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.videogo.restful.bean.resp.DefencePlanInfo
import com.videogo.restful.bean.resp.DeviceSwitchInfo
import com.videogo.util.JsonUtils

import org.json.JSONObject

import unnamed.DeviceInfoManager
import unnamed.LogUtils

@Route(path = "/reactnative/router/service")
class ReactNativeRouterServiceImpl : ReactNativeRouterService {

    /**
     * Nothing needs setting up, because every call reads DeviceInfoManager directly.
     */
    override fun init(context: Context) {
    }

    override fun toDvrFaceManage(activity: Activity, deviceId: String) {
        // Only the biz, entry and device serial are passed, and the face page gets no device data
        // extras.
        val intent = BaseReactIntent.Builder().biz("HCDvrFace").entry("FaceLibsHome")
                .subSerial(deviceId).create(activity)
        activity.startActivity(intent)
    }

    /**
     * Returns after logging when the device is unknown, so no page opens and no intent is built.
     */
    override fun toAlarmRemindPage(activity: Activity, deviceId: String) {
        val deviceInfoEx = DeviceInfoManager.getInstance().getDeviceInfo(deviceId)
        if (deviceInfoEx == null) {
            LogUtils.error("ReactNativeRouterService", "deviceInfoEx can not be null!!!")
            return
        }
        // The IPC-P220 model always reports no motion-detection-area support, even when its
        // support value is positive.
        val isSupportMotionDetectionArea: Boolean = if(TextUtils.equals("IPC-P220", deviceInfoEx.model)) {
            false
        } else {
            // A support flag counts as on only when its value is above zero, so 0 or any negative
            // value gives false.
            deviceInfoEx.getSupportValue("support_motion_detect_area") > 0
        }

        // A failed put leaves the fields added before it in place, so the page may get a partial
        // object rather than none.
        var deviceInfo: JSONObject? = null
        try {
            deviceInfo = JSONObject()
            try {
                deviceInfo.put("deviceNo", deviceId)
                deviceInfo.put("supportMaxChannelNum", deviceInfoEx.supportMaxChannelNum)
                deviceInfo.put("defence", deviceInfoEx.defence)
                deviceInfo.put("alarmSoundMode", deviceInfoEx.alarmSoundMode)
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
        }

        var ability: JSONObject? = null
        try {
            ability = JSONObject()
            try {
                ability.put("isSupportDisturb", deviceInfoEx.getSupportValue("support_distrub_mode") > 0)
                ability.put("isSupportNewDisturb", deviceInfoEx.getSupportValue("support_distrub_new_mode") > 0)
                ability.put("isSupportDefencePlan", deviceInfoEx.getSupportValue("support_defenceplan") > 0)
                ability.put("isSupportMotionDetection", isSupportMotionDetectionArea)
                ability.put("isSupportSensibilityAdjust", deviceInfoEx.getSupportValue("support_sensibility_adjust") > 0)
                ability.put("isSupportProtectionMode", deviceInfoEx.getSupportValue("support_protection_mode") > 0)
                ability.put("isSupportAlarmVoice", deviceInfoEx.getSupportValue("support_alarm_voice") > 0)
                ability.put("isSupportPirsetting", deviceInfoEx.getSupportValue("support_pir_setting") > 0)
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
            // The ability object is dropped only if creating it fails, not if a put fails.
            ability = null
        }

        val intent = BaseReactIntent.Builder().biz("HCAlarmRemind")
                .entry("DeviceAlarmRemind").subSerial(deviceId).create(activity)
        // The extra is skipped when no field got in, so the page then sees no "deviceInfo" key
        // rather than "{}".
        if (deviceInfo != null && deviceInfo.length() > 0) {
            intent.putExtra("deviceInfo", deviceInfo.toString())
        }
        if (ability != null && ability.length() > 0) {
            intent.putExtra("deviceAbility", ability.toString())
        }
        // When no plan is stored, a default built from the serial with enable set to 0 is sent, so
        // the "defencePlan" extra is always present.
        var defencePlanInfo = deviceInfoEx.defencePlanInfo
        if (defencePlanInfo == null) {
            defencePlanInfo = DefencePlanInfo(deviceId,0)
            defencePlanInfo.setEnable(0)
        }
        intent.putExtra("defencePlan", JsonUtils.toJson(defencePlanInfo))
        // A missing switch list becomes an empty list, which serializes as "[]" instead of being
        // left out.
        var deviceSwitchInfos = deviceInfoEx.deviceSwitchInfos
        if (deviceSwitchInfos == null) {
            deviceSwitchInfos = ArrayList<DeviceSwitchInfo>()
        }
        intent.putExtra("switches", JsonUtils.toJson(deviceSwitchInfos))
        activity.startActivity(intent)
    }

     /**
      * Builds the same payload as toAlarmRemindPage but starts no activity. It is not part of the
      * interface, so only callers holding this class can reach it.
      */
     fun  toPreloadAlarmRemindPage(activity: Activity, deviceId: String) {
        val deviceInfoEx = DeviceInfoManager.getInstance().getDeviceInfo(deviceId)
        if (deviceInfoEx == null) {
            LogUtils.error("ReactNativeRouterService", "deviceInfoEx can not be null!!!")
            return
        }
        val isSupportMotionDetectionArea: Boolean = if(TextUtils.equals("IPC-P220", deviceInfoEx.model)) {
            false
        } else {
            deviceInfoEx.getSupportValue("support_motion_detect_area") > 0
        }

        var deviceInfo: JSONObject? = null
        try {
            deviceInfo = JSONObject()
            try {
                deviceInfo.put("deviceNo", deviceId)
                deviceInfo.put("supportMaxChannelNum", deviceInfoEx.supportMaxChannelNum)
                deviceInfo.put("defence", deviceInfoEx.defence)
                deviceInfo.put("alarmSoundMode", deviceInfoEx.alarmSoundMode)
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
        }

        var ability: JSONObject? = null
        try {
            ability = JSONObject()
            try {
                ability.put("isSupportDisturb", deviceInfoEx.getSupportValue("support_distrub_mode") > 0)
                ability.put("isSupportNewDisturb", deviceInfoEx.getSupportValue("support_distrub_new_mode") > 0)
                ability.put("isSupportDefencePlan", deviceInfoEx.getSupportValue("support_defenceplan") > 0)
                ability.put("isSupportMotionDetection", isSupportMotionDetectionArea)
                ability.put("isSupportSensibilityAdjust", deviceInfoEx.getSupportValue("support_sensibility_adjust") > 0)
                ability.put("isSupportProtectionMode", deviceInfoEx.getSupportValue("support_protection_mode") > 0)
                ability.put("isSupportAlarmVoice", deviceInfoEx.getSupportValue("support_alarm_voice") > 0)
                ability.put("isSupportPirsetting", deviceInfoEx.getSupportValue("support_pir_setting") > 0)
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
            ability = null
        }

        val intent = BaseReactIntent.Builder().biz("HCAlarmRemind")
                .entry("DeviceAlarmRemind").subSerial(deviceId).create(activity)
        if (deviceInfo != null && deviceInfo.length() > 0) {
            intent.putExtra("deviceInfo", deviceInfo.toString())
        }
        if (ability != null && ability.length() > 0) {
            intent.putExtra("deviceAbility", ability.toString())
        }
        var defencePlanInfo = deviceInfoEx.defencePlanInfo
         if (defencePlanInfo == null) {
             defencePlanInfo = DefencePlanInfo(deviceId,0)
             defencePlanInfo.setEnable(0)
         }
         intent.putExtra("defencePlan", JsonUtils.toJson(defencePlanInfo))
        var deviceSwitchInfos = deviceInfoEx.deviceSwitchInfos;
         if (deviceSwitchInfos == null) {
             deviceSwitchInfos = ArrayList<DeviceSwitchInfo>()
         }
         intent.putExtra("switches", JsonUtils.toJson(deviceSwitchInfos))
         // This put runs without the length check, so the preload bundle always has "deviceInfo",
         // which is "{}" when no field was added.
         intent.putExtra("deviceInfo",deviceInfo.toString())

         // Property reads here call the getters of whatever PubParamsInterface is registered with
         // EZReactContextManager at this moment.
         var pubParamsInterface = EZReactContextManager.getPubParamsInterface();
         intent.putExtra("host",pubParamsInterface.host)
         intent.putExtra("sessionId",pubParamsInterface.sessionId)
         intent.putExtra("clientType",pubParamsInterface.clientType)
         intent.putExtra("clientVersion",pubParamsInterface.clientVersion)
         intent.putExtra("netType",pubParamsInterface.netType)
         // The extras bundle, which now holds the full page payload and the session values, is
         // passed to the cache under the "EZHybrid" name. The cache gets nothing only if the
         // intent has no extras.
         intent.extras?.let { ReactModuleCacheManager.preload(activity,"EZHybrid", it) }
    }

    /**
     * Releases a cached module by biz and entry under the same "EZHybrid" name that preload uses,
     * for example "HCAlarmRemind" and "DeviceAlarmRemind".
     */
    fun destroyCache(biz :String,entry:String) {
        ReactModuleCacheManager.onDestroy("EZHybrid",biz,entry)
    }

    override fun gotoDoorGuardPage(context: Context, deviceId: String) {
        val deviceInfoEx = DeviceInfoManager.getInstance().getDeviceInfo(deviceId)
        if (deviceInfoEx == null) {
            // This branch logs without returning, so execution goes on to build and start the
            // page.
            LogUtils.error("ReactNativeRouterService", "deviceInfoEx can not be null!!!")
        }


        val intent = BaseReactIntent.Builder().biz("HCDoorGuard").entry("doorGuardMainPage")
                .subSerial(deviceId).create(context)

        // Every field is put inside one try, so the first failing put stops the rest while earlier
        // fields stay.
        var deviceInfo: JSONObject? = null
        try {
            deviceInfo = JSONObject()
            deviceInfo.put("deviceNo", deviceId)
            deviceInfo.put("isOnline", deviceInfoEx.isOnline)
            deviceInfo.put("doorStatus", deviceInfoEx.deviceExtStatus.doorStatus)
            deviceInfo.put("password", deviceInfoEx.deviceExtStatus.password)
            deviceInfo.put("openTime", deviceInfoEx.deviceExtStatus.openTime)
            deviceInfo.put("fullModel", deviceInfoEx.fullModel)
            deviceInfo.put("deviceName", deviceInfoEx.deviceName)
        } catch (e: Exception) {
        }
        // The JSONObject is created before any put that can fail, so this is at worst "{}" and is
        // always attached.
        intent.putExtra("deviceInfo",deviceInfo.toString())

        context.startActivity(intent)
    }
}
