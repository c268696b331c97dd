package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveElasticInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveElasticInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveElasticInOut> {
            @Override
            public final KeyFrameCurveElasticInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveElasticInOut();
            }

            @Override
            public final KeyFrameCurveElasticInOut[] newArray(int n) {
                return new KeyFrameCurveElasticInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
