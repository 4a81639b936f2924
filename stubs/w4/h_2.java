// Stand-in for the Google Mobile Ads SDK (not served by any registry): the task that makes an ad loader builder.
package w4;

import android.content.Context;

import v5.oz;

public class h_2 {
    public h_2(k_2 factory, Context context, String adUnitId, oz options) {
    }

    public d0_2 d(Context context, boolean remote) {
        return new d0_2();
    }
}
