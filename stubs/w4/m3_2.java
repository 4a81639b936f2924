// Stand-in for the Google Mobile Ads SDK (not served by any registry): the ad-listener wrapper.
package w4;

public class m3_2 {
    public final com.google.android.gms.ads.AdListener a;

    public m3_2(com.google.android.gms.ads.AdListener listener) {
        this.a = listener;
    }
}
