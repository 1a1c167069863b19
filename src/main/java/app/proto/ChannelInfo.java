/*
 * Holds four strings, two flags and an int, all final, and writes them to an Android Parcel with
 * the SafeParcelWriter helpers. One object header wraps seven fields tagged with ids 1 to 7. The
 * static CREATOR is what the platform uses to rebuild an instance from that parcel.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ChannelInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ChannelInfo> CREATOR = new ChannelInfoCreator();

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final boolean firstFlag;

    public final int number;

    public final String fourthText;

    public final boolean secondFlag;

    public ChannelInfo(String firstText, String secondText, String thirdText, boolean firstFlag, int number, String fourthText, boolean secondFlag) {
        super();
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstFlag = firstFlag;
        this.number = number;
        this.fourthText = fourthText;
        this.secondFlag = secondFlag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must reach finishObjectHeader after the last field so the
        // header can record the written size.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Ids follow declaration order from 1 to 7; a reader has to use the same ids.
        SafeParcelWriter.writeString(parcel, 1, this.firstText);
        SafeParcelWriter.writeString(parcel, 2, this.secondText);
        SafeParcelWriter.writeString(parcel, 3, this.thirdText);
        SafeParcelWriter.writeBoolean(parcel, 4, this.firstFlag);
        SafeParcelWriter.writeInt(parcel, 5, this.number);
        SafeParcelWriter.writeString(parcel, 6, this.fourthText);
        SafeParcelWriter.writeBoolean(parcel, 7, this.secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
