// Stand-in for the Google Mobile Ads SDK (not served by any registry): a callback target with b().
package v5;

public interface zn0 {
    void b();
}
