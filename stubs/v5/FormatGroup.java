// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded player's track group, its formats.
package v5;

public final class FormatGroup {
    public final StreamFormat[] formats;

    public FormatGroup(StreamFormat... formats) {
        this.formats = formats;
    }
}
