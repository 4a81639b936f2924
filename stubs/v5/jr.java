// Stand-in for the Google Mobile Ads SDK (not served by any registry): a flag (off).
package v5;

public class jr {
    public static final jr c = new jr();

    public Object e() {
        return Boolean.FALSE;
    }
}
