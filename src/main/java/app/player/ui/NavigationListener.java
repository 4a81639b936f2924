/*
 * Translates a drawer menu selection into a numbered choice on MainActivity and then closes the
 * drawer.
 */
package app.player.ui;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.R;

/**
 * Stores the drawer's choice (search 1, saved radios 2, Arabic radios 3, exit 4) and closes the
 * drawer, whose onDrawerClosed then starts it.
 */
public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id matching none of the four items stores nothing, but the drawer still closes and
        // the selection is still reported as handled.
        int id = item.getItemId();
        if (id == R.id.nav_search) {
            activity.setSelectedMenuItem(1);
        } else if (id == R.id.nav_saved) {
            activity.setSelectedMenuItem(2);
        } else if (id == R.id.nav_arabic) {
            activity.setSelectedMenuItem(3);
        } else if (id == R.id.nav_exit) {
            activity.setSelectedMenuItem(4);
        }
        // The drawer is closed toward GravityCompat.START, the left edge in left-to-right layouts.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }
}
