// Stand-in for the Google Mobile Ads SDK (not served by any registry): the native-ad listener wrapper.
package v5;

import com.google.android.gms.ads.nativead.NativeAd;

public class h20 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public h20(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
