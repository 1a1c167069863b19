package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AppContext;

public final class ChannelInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AppContext.readHeader(parcel);
        int number = 0;
        boolean secondFlag = false;
        boolean firstFlag = false;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    firstText = AppContext.readString(parcel, header);
                    break;
                case 2:
                    secondText = AppContext.readString(parcel, header);
                    break;
                case 3:
                    thirdText = AppContext.readString(parcel, header);
                    break;
                case 4:
                    firstFlag = AppContext.readBoolean(parcel, header);
                    break;
                case 5:
                    number = AppContext.readInt(parcel, header);
                    break;
                case 6:
                    fourthText = AppContext.readString(parcel, header);
                    break;
                case 7:
                    secondFlag = AppContext.readBoolean(parcel, header);
                    break;
                default:
                    AppContext.skipField(parcel, header);
                    break;
            }
        }
        AppContext.ensureAtEnd(parcel, end);
        return new ChannelInfo(firstText, secondText, thirdText, firstFlag, number, fourthText, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChannelInfo[size];
    }
}
