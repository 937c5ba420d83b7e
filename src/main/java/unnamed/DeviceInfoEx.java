/*
 * Holds what the app knows about one device in public fields, plus a capability map that is read
 * by name through getSupportValue.
 */
package unnamed;

import com.videogo.restful.bean.resp.DefencePlanInfo;
import com.videogo.restful.bean.resp.DeviceSwitchInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoEx {

    public String model;
    public String fullModel;
    public String deviceName;
    public int supportMaxChannelNum;
    public int defence;
    public int alarmSoundMode;
    public boolean isOnline;
    public DefencePlanInfo defencePlanInfo;
    public List<DeviceSwitchInfo> deviceSwitchInfos;
    public DeviceExtStatus deviceExtStatus;

    /**
     * Maps capability names to numbers, e.g. "support_distrub_mode" to 2. Keys match exactly, so a
     * misspelled key reads as absent.
     */
    public final Map<String, Integer> supports = new HashMap<>();

    /**
     * The device's number for that capability, 0 when it reports none.
     */
    public int getSupportValue(String key) {
        Integer value = supports.get(key);
        // The null check keeps a missing key from unboxing null, which would throw
        // NullPointerException.
        return value == null ? 0 : value;
    }

    public static class DeviceExtStatus {
        public int doorStatus;
        public String password;
        public long openTime;
    }
}
