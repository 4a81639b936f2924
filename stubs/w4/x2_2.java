// Stand-in for the Google Mobile Ads SDK (not served by any registry): the empty loader the fallback wraps.
package w4;

public class x2_2 {
}
