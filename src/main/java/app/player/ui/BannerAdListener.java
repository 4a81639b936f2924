package app.player.ui;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import eventloop.y_2;

/**
 * Makes the frame visible only from onAdLoaded(); after a load error it stays as it was.
 */
public final class BannerAdListener extends AdListener {
    public final FrameLayout layout;

    public BannerAdListener(FrameLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        y_2.j(loadAdError, "loadAdError");
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(FrameLayout.VISIBLE);
    }

}
