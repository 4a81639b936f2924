// Stand-in for the Google Mobile Ads SDK (not served by any registry): a marker type.
package v5;

public class nl1 {
    public nl1(int kind) {
    }
}
