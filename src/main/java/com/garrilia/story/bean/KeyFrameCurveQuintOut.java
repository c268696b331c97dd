package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveQuintOut extends BaseKeyFrameCurve implements Parcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveQuintOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveQuintOut> {
            @Override
            public final KeyFrameCurveQuintOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveQuintOut();
            }

            @Override
            public final KeyFrameCurveQuintOut[] newArray(int n) {
                return new KeyFrameCurveQuintOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
