/*
 * Passes error messages to Android's Log.e under the given tag.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
