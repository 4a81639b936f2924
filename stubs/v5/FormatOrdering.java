// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded player's format ordering (a Guava Ordering).
package v5;

public final class FormatOrdering {
}
