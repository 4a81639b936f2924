// Stand-in for the Google Mobile Ads SDK (not served by any registry): the flags (all off).
package v5;

import android.content.Context;

public class yp {
    public static final Object G7 = new Object();

    public static void c(Context context) {
    }

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
