/*
 * Opens the SearchVC screen on click with an explicit Intent that has no extras, started from the
 * stored MainActivity.
 */
package app.player.ui;

import android.content.Intent;
import android.view.View;

import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.search.SearchVC;

import eventloop.y_2;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * The activity supplies both the Intent's context and the startActivity call.
     */
    public final MainActivity activity;

    public SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        y_2.j(activity, "this$0");
        Intent intent = new Intent(activity, SearchVC.class);
        activity.startActivity(intent);
    }

}
