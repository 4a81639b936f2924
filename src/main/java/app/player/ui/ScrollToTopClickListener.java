/*
 * Animates the main station grid back to its first item whenever the bound view is clicked.
 */
package app.player.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.R;

import eventloop.y_2;

/**
 * On each click, calls smoothScrollToPosition with 0 on the main screen's cached recyclerView.
 */
public final class ScrollToTopClickListener implements View.OnClickListener {
    /**
     * The grid is fetched from this activity's view cache at click time, so the listener always
     * acts on the current RecyclerView.
     */
    public final MainActivity activity;

    public ScrollToTopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        y_2.j(activity, "this$0");
        ((RecyclerView)activity.findCachedView(R.id.recyclerView)).smoothScrollToPosition(0);
    }

}
