package app.proto;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import parcel.AppContext;

public final class RegionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppContext.readHeader(parcel);
        String name = null;
        Rect bounds = null;
        List items = null;
        float scaleX = 0f;
        float scaleY = 0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    name = AppContext.readString(parcel, header);
                    break;
                case 2:
                    bounds = AppContext.readParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    items = AppContext.readList(parcel, header, RegionInfo.class.getClassLoader());
                    break;
                case 4:
                    scaleX = AppContext.readFloat(parcel, header);
                    break;
                case 5:
                    scaleY = AppContext.readFloat(parcel, header);
                    break;
                default:
                    AppContext.skipField(parcel, header);
                    break;
            }
        }
        AppContext.ensureAtEnd(parcel, end);
        return new RegionInfo(name, bounds, items, scaleX, scaleY);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RegionInfo[size];
    }
}
