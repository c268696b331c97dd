package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveSineOut extends BaseKeyFrameCurve implements Parcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveSineOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveSineOut> {
            @Override
            public final KeyFrameCurveSineOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveSineOut();
            }

            @Override
            public final KeyFrameCurveSineOut[] newArray(int n) {
                return new KeyFrameCurveSineOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
