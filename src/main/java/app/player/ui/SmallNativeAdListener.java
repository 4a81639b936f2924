package app.player.ui;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import eventloop.y_2;

/**
 * Makes the small template visible only from onAdLoaded(); a load error leaves its visibility
 * unchanged.
 */
public final class SmallNativeAdListener extends AdListener {
    public final TemplateView templateView;

    public SmallNativeAdListener(TemplateView templateView) {
        super();
        this.templateView = templateView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        y_2.j(loadAdError, "loadAdError");
    }

    @Override
    public void onAdLoaded() {
        templateView.setVisibility(View.VISIBLE);
    }

}
