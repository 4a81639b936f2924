// Stand-in for the Google Mobile Ads SDK (not served by any registry): a load error.
package q4;

public class j_2 {
}
