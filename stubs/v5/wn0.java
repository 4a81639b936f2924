// Stand-in for the Google Mobile Ads SDK (not served by any registry): a callback target with v().
package v5;

public interface wn0 {
    void v();
}
