package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveCubicInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveCubicInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveCubicInOut> {
            @Override
            public final KeyFrameCurveCubicInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveCubicInOut();
            }

            @Override
            public final KeyFrameCurveCubicInOut[] newArray(int n) {
                return new KeyFrameCurveCubicInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
