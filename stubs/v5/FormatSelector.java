// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded player's track selector, its format ordering.
package v5;

public final class FormatSelector {
    public static final FormatOrdering ordering = new FormatOrdering();
}
