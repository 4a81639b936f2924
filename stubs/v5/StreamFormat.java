// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded player's format, its video size.
package v5;

public final class StreamFormat {
    public final int width;
    public final int height;

    public StreamFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
