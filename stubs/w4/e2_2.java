// Stand-in for the Google Mobile Ads SDK (not served by any registry): a built ad request.
package w4;

public class e2_2 {
    public e2_2(d2_2 settings) {
    }
}
