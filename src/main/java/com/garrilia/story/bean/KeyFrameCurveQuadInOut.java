package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuadInOut extends BaseKeyFrameCurve implements Parcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuadInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuadInOut> {
            @Override
            public final KeyFrameCurveQuadInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuadInOut();
            }

            @Override
            public final KeyFrameCurveQuadInOut[] newArray(int n) {
                return new KeyFrameCurveQuadInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
