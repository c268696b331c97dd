package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveBounceInOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveBounceInOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveBounceInOut> {
            @Override
            public final KeyFrameCurveBounceInOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveBounceInOut();
            }

            @Override
            public final KeyFrameCurveBounceInOut[] newArray(int n) {
                return new KeyFrameCurveBounceInOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
