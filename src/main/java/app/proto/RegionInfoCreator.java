/*
 * Rebuilds a RegionInfo from a parcel in the SafeParcel layout and supplies typed arrays for the
 * Parcelable machinery. createFromParcel reads the object header to learn where the object ends,
 * consumes tagged fields in any order until then, and builds RegionInfo from what it found.
 */
package app.proto;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RegionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so RegionInfo may receive a null
        // name, bounds or items and 0 scales.
        String name = null;
        Rect bounds = null;
        List items = null;
        float scaleX = 0f;
        float scaleY = 0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; ids other than 1
            // to 5 are skipped, and a repeated id overwrites the earlier value.
            switch ((char) header) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    bounds = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    items = SafeParcelReader.readList(parcel, header, RegionInfo.class.getClassLoader());
                    break;
                case 4:
                    scaleX = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    scaleY = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RegionInfo(name, bounds, items, scaleX, scaleY);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RegionInfo[size];
    }
}
