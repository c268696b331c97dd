package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveExpoIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveExpoIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveExpoIn> {
            @Override
            public final KeyFrameCurveExpoIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveExpoIn();
            }

            @Override
            public final KeyFrameCurveExpoIn[] newArray(int n) {
                return new KeyFrameCurveExpoIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
