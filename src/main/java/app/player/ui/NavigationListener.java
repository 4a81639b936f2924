package app.player.ui;

import com.google.android.material.navigation.NavigationView;
import com.cyvavex.radiomarocpro.MainActivity;

/**
 * Keeps the activity reference and declares no methods of its own.
 */
public final class NavigationListener implements NavigationView.a_2 {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
