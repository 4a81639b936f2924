/*
 * Waits for the player's bottom area to be laid out, then loads one native ad sized to the room
 * there. onGlobalLayout unregisters itself, measures linearButtom in dp and stores that in holder.
 * It then takes one of two paths that differ only in target and listeners: at 335 dp or more it
 * fills native_ad_fram_layout through NativeAdRenderer and BannerAdListener, and below that it
 * fills the native_ad_small template through NativeAdLoadedListener and SmallNativeAdListener.
 * Each path builds a loader from the NATIVE_AD_ID string, attaches both listeners, builds the
 * request and loads it either through x70.b or directly.
 */
package app.player.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.cyvavex.radiomarocpro.AudioPlayer;
import com.cyvavex.radiomarocpro.R;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

import eventloop.y_2;

import q4.d_2;

import v5.g80;
import v5.h20;
import v5.jr;
import v5.oz;
import v5.x70;
import v5.yp;

import w4.d0_2;
import w4.d2_2;
import w4.e2_2;
import w4.h_2;
import w4.k_2;
import w4.m3_2;
import w4.m_2;
import w4.n_2;
import w4.t3_2;
import w4.w2_2;
import w4.x2_2;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AudioPlayer player;
    public final Ref.IntRef holder;

    public AdLayoutListener(AudioPlayer player, Ref.IntRef holder) {
        this.player = player;
        this.holder = holder;
    }

    /**
     * Global layout fires again on later layout passes, so the listener removes itself before
     * doing anything else; this means the ad request is made once per registration.
     */
    @Override
    public void onGlobalLayout() {
        ((RelativeLayout)player.findViewCached(R.id.linearButtom))
                .getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Pixel height divided by the system density gives dp, and the cast truncates. For
        // example, 700 px at density 2.0 gives 350 and takes the large path, while 669 px gives
        // 334 (334.5 truncated) and takes the small one.
        int heightDp = (int) (((RelativeLayout)player.findViewCached(R.id.linearButtom))
                .getHeight() / Resources.getSystem().getDisplayMetrics().density);
        // holder.element gets the dp height in both branches.
        holder.element = heightDp;

        // Tall bottom area gets the large native ad, otherwise the small template.
        if (heightDp >= 335) {
            AudioPlayer player = this.player;
            FrameLayout frameLayout =
                    (FrameLayout)player.findViewCached(R.id.native_ad_fram_layout);
            y_2.i(frameLayout, "native_ad_fram_layout");

            String adUnitId = player.getString(R.string.NATIVE_AD_ID);
            k_2 loader = m_2.f.b;
            oz options = new oz();
            // requireNonNull throws before any loader is built if m_2.f.b is null.
            Objects.requireNonNull(loader);

            d0_2 adLoader = (d0_2) new h_2(loader, player, adUnitId, options)
                    .d(player, false);

            // Only the large path resets player.helper to null. NativeAdLoadedListener on the
            // small path shows an ad only while helper is null.
            player.helper = null;

            NativeAdRenderer listener =
                    new NativeAdRenderer(player, frameLayout);

            // Each registration has its own try, so a RemoteException from H2 or m3 is only logged
            // through g80.h, and the remaining steps and the load still run.
            try {
                adLoader.H2(new h20(listener));
            } catch (RemoteException e) {
                g80.h("Failed to add google native ad listener", e);
            }

            BannerAdListener adListener = new BannerAdListener(frameLayout);
            try {
                adLoader.m3(new m3_2(adListener));
            } catch (RemoteException e) {
                g80.h("Failed to set AdListener.", e);
            }

            // If a() throws, the loader is built around a w2_2 holding a new x2_2 instead, so
            // adLoader2 is always assigned and the request below is still made.
            d_2 adLoader2;
            try {
                adLoader2 = new d_2(
                        player,
                        adLoader.a(),
                        t3_2.a);
            } catch (RemoteException e) {
                g80.e("Failed to build AdLoader.", e);

                x2_2 empty = new x2_2();
                w2_2 fallback = new w2_2(empty);

                adLoader2 = new d_2(
                        player,
                        fallback,
                        t3_2.a);
            }

            // The request carries one fixed string added to its d list before being wrapped in
            // e2_2.
            d2_2 adRequest = new d2_2();
            adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            e2_2 request = new e2_2(adRequest);

            // yp.c is called on adLoader2.b before the flag check reads yp.G7.
            yp.c(adLoader2.b);

            // When both flags are true, the load is handed to x70.b as a q_2 task and the method
            // returns without calling G2. Otherwise G2 is called here, and a RemoteException from
            // it is only logged.
            if (((Boolean) jr.c.e()).booleanValue() &&
                    ((Boolean) n_2.d.c.a(yp.G7)).booleanValue()) {

                x70.b.execute(new q4.q_2(adLoader2, request, 0));
                return;
            }

            try {
                adLoader2.c.G2(
                        adLoader2.a.a(adLoader2.b, request));
            } catch (RemoteException e) {
                g80.e("Failed to load ad.", e);
            }

        } else {

            AudioPlayer player = this.player;
            Objects.requireNonNull(player);

            // style.a gets an opaque white ColorDrawable (rgb 255, 255, 255), and setStyles
            // applies it to the template before any ad arrives.
            m2.a_2 style = new m2.a_2();
            style.a = new ColorDrawable(Color.rgb(255, 255, 255));

            TemplateView templateView =
                    (TemplateView)player.findViewCached(R.id.native_ad_small);
            y_2.i(templateView, "native_ad_small");

            templateView.setStyles(style);

            String adUnitId = player.getString(R.string.NATIVE_AD_ID);
            k_2 loader = m_2.f.b;
            oz options = new oz();
            Objects.requireNonNull(loader);

            d0_2 adLoader = (d0_2) new h_2(loader, player, adUnitId, options)
                    .d(player, false);

            // The player is passed along because the listener records the ad it displays in
            // player.helper.
            NativeAdLoadedListener listener =
                    new NativeAdLoadedListener(player, templateView);

            try {
                adLoader.H2(new h20(listener));
            } catch (RemoteException e) {
                g80.h("Failed to add google native ad listener", e);
            }

            // From here to the end, the small path repeats the large path's listener, loader,
            // request and load steps unchanged.
            SmallNativeAdListener adListener =
                    new SmallNativeAdListener(templateView);

            try {
                adLoader.m3(new m3_2(adListener));
            } catch (RemoteException e) {
                g80.h("Failed to set AdListener.", e);
            }

            d_2 adLoader2;
            try {
                adLoader2 = new d_2(
                        player,
                        adLoader.a(),
                        t3_2.a);
            } catch (RemoteException e) {
                g80.e("Failed to build AdLoader.", e);

                x2_2 empty = new x2_2();
                w2_2 fallback = new w2_2(empty);

                adLoader2 = new d_2(
                        player,
                        fallback,
                        t3_2.a);
            }

            d2_2 adRequest = new d2_2();
            adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            e2_2 request = new e2_2(adRequest);

            yp.c(adLoader2.b);

            if (((Boolean) jr.c.e()).booleanValue() &&
                    ((Boolean) n_2.d.c.a(yp.G7)).booleanValue()) {

                x70.b.execute(new q4.q_2(adLoader2, request, 0));
                return;
            }

            try {
                adLoader2.c.G2(
                        adLoader2.a.a(adLoader2.b, request));
            } catch (RemoteException e) {
                g80.e("Failed to load ad.", e);
            }
        }
    }

}
