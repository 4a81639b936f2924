// Stand-in for the Google Mobile Ads SDK (not served by any registry): the task that runs an ad load.
package q4;

import android.os.RemoteException;

import v5.g80;
import w4.e2_2;

public class q_2 implements Runnable {
    private final d_2 loader;
    private final e2_2 request;

    public q_2(d_2 loader, e2_2 request, int kind) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.G2(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            g80.e("Failed to load ad.", e);
        }
    }
}
