// Stand-in for Play services' base of safe-parcelable classes: a Parcelable whose fields are written
// with SafeParcelWriter and read back with SafeParcelReader.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
