// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's logger.
package v5;

import android.util.Log;

public class g80 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
