/*
 * Starts a fresh load of the station feed on click by calling MainActivity.fetchRadioData; the
 * clicked view is not used.
 */
package app.player.ui;

import android.view.View;

import com.cyvavex.radiomarocpro.MainActivity;

import eventloop.y_2;

public final class RefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        y_2.j(activity, "this$0");
        activity.fetchRadioData();
    }
}
