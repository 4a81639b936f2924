/*
 * Opens the SavedRadios screen on click with an explicit Intent that has no extras, started from
 * the stored MainActivity.
 */
package app.player.ui;

import android.content.Intent;
import android.view.View;

import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.saved.SavedRadios;

import eventloop.y_2;

public final class SavedRadiosClickListener implements View.OnClickListener {
    /**
     * The activity serves as both the Intent's context and its starter, so the saved list opens on
     * top of it.
     */
    public final MainActivity activity;

    public SavedRadiosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        y_2.j(activity, "this$0");
        Intent intent = new Intent(activity, SavedRadios.class);
        activity.startActivity(intent);
    }

}
