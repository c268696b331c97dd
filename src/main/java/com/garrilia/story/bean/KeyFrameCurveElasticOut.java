package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveElasticOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveElasticOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveElasticOut> {
            @Override
            public final KeyFrameCurveElasticOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveElasticOut();
            }

            @Override
            public final KeyFrameCurveElasticOut[] newArray(int n) {
                return new KeyFrameCurveElasticOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
