/*
 * Rebuilds a zzq from a parcel in SafeParcel format by reading field headers until the end offset
 * taken from the object header. The char cast keeps the low 16 bits of each header, which hold the
 * field number, while the full header goes to each reader for the field size. Field 1 is a
 * boolean, 2 a string, and 3 and 4 are ints passed as the first two constructor arguments; any
 * other number is skipped.
 */
package app.signature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzq;

public final class ClientInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        boolean flag = false;
        int field4Value = 0;
        int field3Value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                flag = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 2) {
                text = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                field3Value = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                field4Value = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws if reading did not stop exactly at the declared end, which catches bad field
        // lengths.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzq(field3Value, field4Value, text, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
