/*
 * Handles loaded native ads for the small template, using player.helper as a shared slot. While
 * helper is null, the incoming ad is stored there and handed to templateView. Later ads are
 * dropped until helper is reset to null, which AdLayoutListener does on its large path.
 */
package app.player.ui;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.cyvavex.radiomarocpro.AudioPlayer;

import eventloop.y_2;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AudioPlayer player;
    public final TemplateView templateView;

    public NativeAdLoadedListener(AudioPlayer player, TemplateView templateView) {
        super();
        this.player = player;
        this.templateView = templateView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AudioPlayer player = this.player;
        TemplateView view = this.templateView;
        y_2.j(player, "this$0");
        y_2.j(view, "$templateSmall");
        // Only the first loaded ad is shown.
        if(player.helper == null) {
            player.helper = nativeAd;
            view.setNativeAd(nativeAd);
        }
    }

}
