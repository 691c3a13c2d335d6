/*
 * Rebuilds a Feature from a parcel in SafeParcel format: field 1 is the name, 2 an int version and
 * 3 a long version, and any other field number is skipped.
 */
package app.signature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int intVersion = 0;
        // When field 3 is absent the long version stays -1, while a missing int version stays 0.
        long longVersion = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header give the field number; readers still need the full
            // header to get the field length.
            char c = (char) readInt;
            if (c == 1) {
                name = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                intVersion = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                longVersion = SafeParcelReader.readLong(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, intVersion, longVersion);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
