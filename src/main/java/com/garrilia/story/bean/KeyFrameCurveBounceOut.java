package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveBounceOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveBounceOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveBounceOut> {
            @Override
            public final KeyFrameCurveBounceOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveBounceOut();
            }

            @Override
            public final KeyFrameCurveBounceOut[] newArray(int n) {
                return new KeyFrameCurveBounceOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
