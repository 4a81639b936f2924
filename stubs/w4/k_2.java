// Stand-in for the Google Mobile Ads SDK (not served by any registry): the loader factory.
package w4;

public class k_2 {
}
