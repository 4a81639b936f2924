package app.player.ui;

import android.widget.FrameLayout;

import eventloop.y_2;

/**
 * Makes the frame visible only from e(); after a load error in c() it stays as it was.
 */
public final class BannerAdListener extends q4.c_2 {
    public final FrameLayout layout;

    public BannerAdListener(FrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void c(q4.j_2 loadAdError) {
        y_2.j(loadAdError, "loadAdError");
    }

    @Override
    public void e() {
        layout.setVisibility(FrameLayout.VISIBLE);
    }

}
