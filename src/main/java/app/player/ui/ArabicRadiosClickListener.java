/*
 * Opens the ArabicRadios screen on click. onClick builds an explicit Intent with no extras from
 * the stored MainActivity and starts it.
 */
package app.player.ui;

import android.content.Intent;
import android.view.View;

import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadios;

import eventloop.y_2;

public final class ArabicRadiosClickListener implements View.OnClickListener {
    /**
     * The activity serves both as the Intent's context and as the component that starts it.
     */
    public final MainActivity activity;

    public ArabicRadiosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        y_2.j(activity, "this$0");
        Intent intent = new Intent(activity, ArabicRadios.class);
        activity.startActivity(intent);
    }

}
