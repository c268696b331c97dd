package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveExpoOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveExpoOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveExpoOut> {
            @Override
            public final KeyFrameCurveExpoOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveExpoOut();
            }

            @Override
            public final KeyFrameCurveExpoOut[] newArray(int n) {
                return new KeyFrameCurveExpoOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
