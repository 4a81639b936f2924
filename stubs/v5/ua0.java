// Stand-in for the Google Mobile Ads SDK (not served by any registry): a shared instance G.
package v5;

public class ua0 {
    public static final ua0 G = new ua0();
}
