/*
 * Rebuilds a zzs from a parcel in SafeParcel format by walking field headers up to the end offset:
 * field 1 is a string, 2 a binder, and 3 and 4 are booleans, with any other field number skipped.
 * Fields not present keep null or false, and the values go to the constructor in field order.
 */
package app.signature;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzs;

public final class ServiceInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the field number in the low 16 bits, and the full header is
            // passed on so each reader knows the field length.
            char c = (char) readInt;
            if (c == 1) {
                name = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                binder = SafeParcelReader.readIBinder(parcel, readInt);
            } else if (c == 3) {
                firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        // Throws if the read position does not end exactly at the declared end, which rejects a
        // malformed length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(name, binder, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
