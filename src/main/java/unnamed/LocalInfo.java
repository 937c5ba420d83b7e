/*
 * Keeps install-local values in the private "local_info" preferences: a generated install id and a
 * server host, which can also be read statically with or without a scheme.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class LocalInfo {

    private static LocalInfo instance;

    private final SharedPreferences preferences;

    private LocalInfo(Context context) {
        // Every instance opens the same file, so calling init again reads back what was already
        // saved.
        preferences = context.getSharedPreferences("local_info", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new LocalInfo(context);
    }

    public static LocalInfo getInstance() {
        return instance;
    }

    /**
     * An id of this install, made on first use and kept from then on.
     */
    public String getHardCode() {
        String hardCode = preferences.getString("hard_code", null);
        if (hardCode == null) {
            hardCode = UUID.randomUUID().toString();
            // apply updates the in-memory values at once and writes to disk later, so the next
            // read finds the id.
            preferences.edit().putString("hard_code", hardCode).apply();
        }
        return hardCode;
    }

    public void setHost(String host) {
        preferences.edit().putString("host", host).apply();
    }

    public static String getHost(boolean https, boolean withScheme) {
        // Goes through the static instance, so init must have run or this throws
        // NullPointerException.
        String host = instance.preferences.getString("host", "");
        return withScheme ? (https ? "https://" : "http://") + host : host;
    }
}
