/*
 * Keeps the application context after init and answers two facts from it: the active network's
 * type name and the installed version name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppBaseInfo {

    private static AppBaseInfo instance;

    private final Context context;

    private AppBaseInfo(Context context) {
        // Keeping the application context means the singleton never holds on to an Activity that
        // was passed in.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Each call replaces the instance, and getInstance returns null before the first call.
        instance = new AppBaseInfo(context);
    }

    public static AppBaseInfo getInstance() {
        return instance;
    }

    /**
     * The type name of the active network, "" when there is none.
     */
    public String getNetType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    public String getClientVersion() {
        try {
            // Reads this package's versionName; the catch turns a package that cannot be found
            // into "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
