package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveCubicOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveCubicOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveCubicOut> {
            @Override
            public final KeyFrameCurveCubicOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveCubicOut();
            }

            @Override
            public final KeyFrameCurveCubicOut[] newArray(int n) {
                return new KeyFrameCurveCubicOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
