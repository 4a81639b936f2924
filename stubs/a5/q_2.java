// Stand-in for the Google Mobile Ads SDK (not served by any registry): a mediation listener.
package a5;

public class q_2 {
}
