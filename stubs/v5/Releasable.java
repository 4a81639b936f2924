// Stand-in for the Google Mobile Ads SDK (not served by any registry): the callback interface that receives a remote object.
package v5;

public interface Releasable {
    void onResult(Object remote);
}
