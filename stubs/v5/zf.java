// Stand-in for the Google Mobile Ads SDK (not served by any registry): an xe value.
package v5;

public class zf implements xe {
}
