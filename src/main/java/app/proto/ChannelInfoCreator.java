/*
 * Rebuilds a ChannelInfo from a SafeParcel-encoded Parcel. createFromParcel reads the object
 * header to learn where the object ends, then walks the field headers one by one. Each id from 1
 * to 7 is routed into a local, and ids it does not know are skipped. The object is constructed
 * only after the loop and the end check, so the constructor receives every field at once.
 */
package app.proto;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's fields stop; the loop below must not
        // read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0, false and null.
        int number = 0;
        boolean secondFlag = false;
        boolean firstFlag = false;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id. If an id
            // appears twice, the later value overwrites the earlier one.
            switch ((char) header) {
                case 1:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    thirdText = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fourthText = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel that carries
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position found above.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ChannelInfo(firstText, secondText, thirdText, firstFlag, number, fourthText, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChannelInfo[size];
    }
}
