// Stand-in for the Google Mobile Ads SDK (not served by any registry): the ad loader.
package q4;

import android.content.Context;

import w4.t3_2;
import w4.w2_2;

public class d_2 {
    public final t3_2 a;
    public final Context b;
    public final w2_2 c;

    public d_2(Context context, w2_2 loader, t3_2 converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
