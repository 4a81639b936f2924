package app.bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import eventloop.Intrinsics;

public final class SizeBundle {
    /**
     * Inserts a {@link android.util.Size} value into the mapping of the underlying {@link Bundle},
     * replacing any existing value for the given key. The value may be null.
     *
     * @param key   the key
     * @param value an Size object, or null
     */
    public static final void putSize(Bundle bundle, String key, Size value) {
        // Only bundle and key are checked; value is handed to putSize unchanged, so a null is
        // stored under the key.
        Intrinsics.j(bundle, "bundle");
        Intrinsics.j(key, "key");
        bundle.putSize(key, value);
    }

    /**
     * Inserts a {@link android.util.SizeF} value into the mapping of the underlying {@link
     * Bundle}, replacing any existing value for the given key. The value may be null.
     *
     * @param key   the key
     * @param value an SizeF object, or null
     */
    public static final void putSizeF(Bundle bundle, String key, SizeF value) {
        // Same checks as putSize; a null SizeF is passed through and stored.
        Intrinsics.j(bundle, "bundle");
        Intrinsics.j(key, "key");
        bundle.putSizeF(key, value);
    }
}
