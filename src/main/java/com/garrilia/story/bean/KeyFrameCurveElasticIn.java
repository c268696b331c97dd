package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveElasticIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveElasticIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveElasticIn> {
            @Override
            public final KeyFrameCurveElasticIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveElasticIn();
            }

            @Override
            public final KeyFrameCurveElasticIn[] newArray(int n) {
                return new KeyFrameCurveElasticIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
