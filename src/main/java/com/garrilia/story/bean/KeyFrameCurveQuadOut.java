package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuadOut extends BaseKeyFrameCurve implements Parcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuadOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuadOut> {
            @Override
            public final KeyFrameCurveQuadOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuadOut();
            }

            @Override
            public final KeyFrameCurveQuadOut[] newArray(int n) {
                return new KeyFrameCurveQuadOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
