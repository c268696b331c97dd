package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuartInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuartInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuartInOut> {
            @Override
            public final KeyFrameCurveQuartInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuartInOut();
            }

            @Override
            public final KeyFrameCurveQuartInOut[] newArray(int n) {
                return new KeyFrameCurveQuartInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
