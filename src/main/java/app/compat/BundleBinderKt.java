package app.compat;

import android.os.Bundle;
import android.os.IBinder;

public final class BundleBinderKt {
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        e9.i_2.e(bundle, "bundle");
        e9.i_2.e(key, "key");
        // A null binder is stored as a null entry under the key.
        bundle.putBinder(key, binder);
    }
}
