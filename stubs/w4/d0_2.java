// Stand-in for the Google Mobile Ads SDK (not served by any registry): the ad loader builder.
package w4;

import android.os.RemoteException;

import v5.h20;

public class d0_2 {
    private h20 nativeListener;
    private m3_2 adListener;

    public void H2(h20 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void m3(m3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public w2_2 a() throws RemoteException {
        return new w2_2(nativeListener, adListener);
    }
}
