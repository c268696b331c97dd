package com.veltatix.myvideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PayFxBean implements Parcelable {


    public static final Creator<PayFxBean> CREATOR = new Creator<PayFxBean>() {
        @Override
        public PayFxBean createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            return new PayFxBean(parcel.readString(), parcel.readString());
        }

        @Override
        public PayFxBean[] newArray(int i) {
            return new PayFxBean[i];
        }
    };
    private String name;
    private String value;

    public PayFxBean(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        this.name = str;
        this.value = str2;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayFxBean)) {
            return false;
        }
        PayFxBean payFxBean = (PayFxBean) obj;
        if (!Intrinsics.areEqual((Object) this.name, (Object) payFxBean.name)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) payFxBean.value);
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.value + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }
}
