// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded player's video track info of one format.
package v5;

public final class VideoTrackEntry {
    public final int formatSupport;
    public final boolean isWithinLimit;

    public VideoTrackEntry(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
            int formatSupport, boolean isWithinLimit) {
        this.formatSupport = formatSupport;
        this.isWithinLimit = isWithinLimit;
    }
}
