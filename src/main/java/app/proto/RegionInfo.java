package app.proto;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import p3.FileIndexer;

public final class RegionInfo extends e3.SafeParcelableBase {

    public static final Parcelable.Creator<RegionInfo> CREATOR = new RegionInfoCreator();

    public final String name;

    public final Rect bounds;

    public final List items;

    public final float scaleX;

    public final float scaleY;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = FileIndexer.beginObjectHeader(parcel, 20293);
        FileIndexer.writeString(parcel, 1, this.name);
        FileIndexer.writeParcelable(parcel, 2, this.bounds, flags);
        FileIndexer.writeList(parcel, 3, this.items);
        FileIndexer.writeFloat(parcel, 4, this.scaleX);
        FileIndexer.writeFloat(parcel, 5, this.scaleY);
        FileIndexer.finishObjectHeader(parcel, headerStart);
    }

    public RegionInfo(String name, Rect bounds, List items, float scaleX, float scaleY) {
        super();
        this.name = name;
        this.bounds = bounds;
        this.items = items;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
