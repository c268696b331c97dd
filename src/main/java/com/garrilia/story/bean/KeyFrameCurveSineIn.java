package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveSineIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveSineIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveSineIn> {
            @Override
            public final KeyFrameCurveSineIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveSineIn();
            }

            @Override
            public final KeyFrameCurveSineIn[] newArray(int n) {
                return new KeyFrameCurveSineIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
