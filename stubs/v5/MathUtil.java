// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded player's Util.ceilDivide.
package v5;

public final class MathUtil {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
