package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveBounceIn extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveBounceIn> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveBounceIn> {
            @Override
            public final KeyFrameCurveBounceIn createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveBounceIn();
            }

            @Override
            public final KeyFrameCurveBounceIn[] newArray(int n) {
                return new KeyFrameCurveBounceIn[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
