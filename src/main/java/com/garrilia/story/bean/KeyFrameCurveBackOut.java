package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveBackOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveBackOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveBackOut> {
            @Override
            public final KeyFrameCurveBackOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveBackOut();
            }

            @Override
            public final KeyFrameCurveBackOut[] newArray(int n) {
                return new KeyFrameCurveBackOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
