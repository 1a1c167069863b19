package app.proto;

import android.os.Parcel;
import android.os.Parcelable;

import p3.FileIndexer;

public final class ChannelInfo extends e3.SafeParcelableBase {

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
        int headerStart = FileIndexer.beginObjectHeader(parcel, 20293);
        FileIndexer.writeString(parcel, 1, this.firstText);
        FileIndexer.writeString(parcel, 2, this.secondText);
        FileIndexer.writeString(parcel, 3, this.thirdText);
        FileIndexer.writeBoolean(parcel, 4, this.firstFlag);
        FileIndexer.writeInt(parcel, 5, this.number);
        FileIndexer.writeString(parcel, 6, this.fourthText);
        FileIndexer.writeBoolean(parcel, 7, this.secondFlag);
        FileIndexer.finishObjectHeader(parcel, headerStart);
    }
}
