// Stand-in for the Google Mobile Ads SDK (not served by any registry): the request converter.
package w4;

import android.content.Context;

public class t3_2 {
    public static final t3_2 a = new t3_2();

    public e2_2 a(Context context, e2_2 request) {
        return request;
    }
}
