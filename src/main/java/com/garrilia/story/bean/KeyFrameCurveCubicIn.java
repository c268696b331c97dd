package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveCubicIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveCubicIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveCubicIn> {
            @Override
            public final KeyFrameCurveCubicIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveCubicIn();
            }

            @Override
            public final KeyFrameCurveCubicIn[] newArray(int n) {
                return new KeyFrameCurveCubicIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
