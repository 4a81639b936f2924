// Stand-in for the Google Mobile Ads SDK (not served by any registry): the ad-listener wrapper.
package w4;

public class m3_2 {
    public final q4.c_2 a;

    public m3_2(q4.c_2 listener) {
        this.a = listener;
    }
}
