package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveCircInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveCircInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveCircInOut> {
            @Override
            public final KeyFrameCurveCircInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveCircInOut();
            }

            @Override
            public final KeyFrameCurveCircInOut[] newArray(int n) {
                return new KeyFrameCurveCircInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
