package app.player.ui;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import eventloop.y_2;

/**
 * Makes the small template visible only from e(); a load error in c() leaves its visibility
 * unchanged.
 */
public final class SmallNativeAdListener extends q4.c_2 {
    public final TemplateView templateView;

    public SmallNativeAdListener(TemplateView templateView) {
        super();
        this.templateView = templateView;
    }

    @Override
    public void c(q4.j_2 loadAdError) {
        y_2.j(loadAdError, "loadAdError");
    }

    @Override
    public void e() {
        templateView.setVisibility(View.VISIBLE);
    }

}
