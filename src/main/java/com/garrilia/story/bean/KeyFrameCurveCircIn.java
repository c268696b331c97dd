package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveCircIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveCircIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveCircIn> {
            @Override
            public final KeyFrameCurveCircIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveCircIn();
            }

            @Override
            public final KeyFrameCurveCircIn[] newArray(int n) {
                return new KeyFrameCurveCircIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
