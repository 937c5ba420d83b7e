/*
 * Holds device records for the whole process in one eagerly built instance, keyed by device id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoManager {

    private static final DeviceInfoManager instance = new DeviceInfoManager();

    private final Map<String, DeviceInfoEx> devices = new HashMap<>();

    public static DeviceInfoManager getInstance() {
        return instance;
    }

    public DeviceInfoEx getDeviceInfo(String deviceId) {
        // Gives null for an id that was never stored.
        return devices.get(deviceId);
    }

    public void putDeviceInfo(String deviceId, DeviceInfoEx deviceInfo) {
        // Storing under an existing id replaces the earlier record.
        devices.put(deviceId, deviceInfo);
    }
}
