// Stand-in for the Google Mobile Ads SDK (not served by any registry): the holder of a request, whose owner's listener hears how it ended.
package v5;

public final class RequestHolder {
    public final Owner owner;

    public RequestHolder(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final Listener listener;

        public Owner(Listener listener) {
            this.listener = listener;
        }
    }

    public interface Listener {
        void onCompleted(Request request);

        void onFailed(Request request, Throwable t);
    }
}
