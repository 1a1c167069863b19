/*
 * Parcelable value holding a name, a bounds Rect, a list and two scale factors, written with
 * SafeParcelWriter and read back through RegionInfoCreator. writeToParcel wraps five numbered
 * fields in one object header.
 */
package app.proto;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RegionInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<RegionInfo> CREATOR = new RegionInfoCreator();

    public final String name;

    public final Rect bounds;

    public final List items;

    public final float scaleX;

    public final float scaleY;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1 to 5 follow the field order; a reader must use the same ids to recover each
        // value.
        SafeParcelWriter.writeString(parcel, 1, this.name);
        SafeParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        SafeParcelWriter.writeList(parcel, 3, this.items);
        SafeParcelWriter.writeFloat(parcel, 4, this.scaleX);
        SafeParcelWriter.writeFloat(parcel, 5, this.scaleY);
        // Must follow every field write; it closes the header using the start position saved
        // above.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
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
