package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveBackInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveBackInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveBackInOut> {
            @Override
            public final KeyFrameCurveBackInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveBackInOut();
            }

            @Override
            public final KeyFrameCurveBackInOut[] newArray(int n) {
                return new KeyFrameCurveBackInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
