// Stand-in for the Google Mobile Ads SDK (not served by any registry): a one-argument callback.
package v5;

public interface dq0 {
    void d_4(Object obj);
}
