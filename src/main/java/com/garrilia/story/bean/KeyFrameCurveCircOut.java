package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyFrameCurveCircOut extends BaseKeyFrameCurve implements Parcelable  {
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(1);
    }

    public static final Parcelable.Creator<KeyFrameCurveCircOut> CREATOR;
    static {
        final class Creator implements Parcelable.Creator<KeyFrameCurveCircOut> {
            @Override
            public final KeyFrameCurveCircOut createFromParcel(Parcel parcel) {
                parcel.readInt();
                return new KeyFrameCurveCircOut();
            }

            @Override
            public final KeyFrameCurveCircOut[] newArray(int n) {
                return new KeyFrameCurveCircOut[n];
            }
        }

        CREATOR = (Parcelable.Creator) new Creator();
    }
}
