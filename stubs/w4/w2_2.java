// Stand-in for the Google Mobile Ads SDK (not served by any registry): the built ad loader; it loads one test native ad, no network.
package w4;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import v5.h20;

public class w2_2 {
    private final h20 nativeListener;
    private final m3_2 adListener;

    public w2_2(x2_2 empty) {
        this(null, null);
    }

    public w2_2(h20 nativeListener, m3_2 adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void G2(e2_2 request) throws RemoteException {
        if (nativeListener != null) {
            nativeListener.a.onNativeAdLoaded(new NativeAd());
        }
        if (adListener != null) {
            adListener.a.onAdLoaded();
        }
    }
}
