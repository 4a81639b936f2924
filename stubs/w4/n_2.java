// Stand-in for the Google Mobile Ads SDK (not served by any registry): the flag registry, c = the flag reader.
package w4;

import v5.yp;

public class n_2 {
    public static final n_2 d = new n_2();

    public final yp c = new yp();
}
