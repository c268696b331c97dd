package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuadIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuadIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuadIn> {
            @Override
            public final KeyFrameCurveQuadIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuadIn();
            }

            @Override
            public final KeyFrameCurveQuadIn[] newArray(int n) {
                return new KeyFrameCurveQuadIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
