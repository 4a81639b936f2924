// Stand-in for the Google Mobile Ads SDK (not served by any registry): the ad listener (c on a failed load, e on a load).
package q4;

public abstract class c_2 {
    public void c(j_2 loadAdError) {
    }

    public void e() {
    }
}
