package app.player.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cyvavex.radiomarocpro.MainActivity;

/**
 * A station takes one of the grid's four spans.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MainActivity activity;

    public GridSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
