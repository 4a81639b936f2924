// Stand-in for the Google Mobile Ads SDK (not served by any registry): an xe value.
package v5;

public class if_ implements xe {
    public if_(int kind) {
    }
}
