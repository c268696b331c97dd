package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuartIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuartIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuartIn> {
            @Override
            public final KeyFrameCurveQuartIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuartIn();
            }

            @Override
            public final KeyFrameCurveQuartIn[] newArray(int n) {
                return new KeyFrameCurveQuartIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
