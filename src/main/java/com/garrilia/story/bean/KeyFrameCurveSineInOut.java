package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveSineInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveSineInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveSineInOut> {
            @Override
            public final KeyFrameCurveSineInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveSineInOut();
            }

            @Override
            public final KeyFrameCurveSineInOut[] newArray(int n) {
                return new KeyFrameCurveSineInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
