// Stand-in for the Google Mobile Ads SDK (not served by any registry): a receiver of two Strings.
package v5;

public interface StringPairReceiver {
    void accept(String first, String second);
}
