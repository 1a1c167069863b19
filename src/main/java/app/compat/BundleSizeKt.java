package app.compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizeKt {
    /**
     * Size and SizeF entries need API 21 or later; null values are stored as null entries.
     */
    public static final void putSize(Bundle bundle, String key, Size size) {
        e9.i_2.e(bundle, "bundle");
        e9.i_2.e(key, "key");
        bundle.putSize(key, size);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF value) {
        e9.i_2.e(bundle, "bundle");
        e9.i_2.e(key, "key");
        bundle.putSizeF(key, value);
    }
}
