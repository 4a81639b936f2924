package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

import eventloop.Intrinsics;

public final class BinderBundle {
    /**
     * Insert a {@link IBinder} value into the mapping of the underlying {@link Bundle}, replacing
     * any existing value for the given key. The value may be null.
     *
     * @param key   the key
     * @param value an IBinder object, or null
     *
     * @see Bundle#putBinder
     */
    public static final void putBinder(Bundle bundle, String key, IBinder value) {
        // Only bundle and key pass through the check; value goes to putBinder as given, so null is
        // stored under the key.
        Intrinsics.j(bundle, "bundle");
        Intrinsics.j(key, "key");
        bundle.putBinder(key, value);
    }
}
