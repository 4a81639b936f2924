// Stand-in for the Google Mobile Ads SDK (not served by any registry): the embedded Guava FutureCallback.
package v5;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
