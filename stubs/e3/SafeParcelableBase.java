// Stand-in for the renamed Play services base of safe-parcelable classes: a Parcelable whose fields are written
// with p3.FileIndexer and read back with parcel.AppContext.
package e3;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
