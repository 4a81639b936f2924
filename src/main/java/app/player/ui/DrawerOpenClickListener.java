/*
 * Opens the navigation drawer on click. onClick reads drawerLayout and navView from MainActivity
 * and slides navView open with animation.
 */
package app.player.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.cyvavex.radiomarocpro.MainActivity;

import eventloop.y_2;

public final class DrawerOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        y_2.j(activity, "this$0");
        DrawerLayout drawerLayout = activity.drawerLayout;
        // If drawerLayout or navView is still null, the click ends in a throw; throw null raises a
        // NullPointerException if y_2.q returns. Both fields must be set before this listener
        // fires.
        if (drawerLayout == null) {
            y_2.q("drawerLayout");
            throw null;
        }
        NavigationView navView = activity.navView;
        if (navView == null) {
            y_2.q("navView");
            throw null;
        }
        drawerLayout.openDrawer(navView, true);
    }

}
