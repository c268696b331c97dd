package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveExpoInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveExpoInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveExpoInOut> {
            @Override
            public final KeyFrameCurveExpoInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveExpoInOut();
            }

            @Override
            public final KeyFrameCurveExpoInOut[] newArray(int n) {
                return new KeyFrameCurveExpoInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
