// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded player's TrackInfo.Factory.
package v5;

import java.util.List;

public interface TrackInfoFactory {
    List<?> selectSizes(int rendererIndex, FormatGroup formats, int[] formatSupport);
}
