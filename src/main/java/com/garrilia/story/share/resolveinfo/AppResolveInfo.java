package com.garrilia.story.share.resolveinfo;

import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppResolveInfo implements Parcelable {

    private final ResolveInfo resolveInfo;
    private final String label;
    private final int userId;
    private final int flags;

    public static final Creator<com.garrilia.story.share.resolveinfo.AppResolveInfo> CREATOR = new Creator<com.garrilia.story.share.resolveinfo.AppResolveInfo>() {
        @Override
        public com.garrilia.story.share.resolveinfo.AppResolveInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            return new com.garrilia.story.share.resolveinfo.AppResolveInfo((ResolveInfo)parcel.readParcelable(com.garrilia.story.share.resolveinfo.AppResolveInfo.class.getClassLoader()), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        public com.garrilia.story.share.resolveinfo.AppResolveInfo[] newArray(int size) {
            return new com.garrilia.story.share.resolveinfo.AppResolveInfo[size];
        }
    };

    public AppResolveInfo() {
        this(null, null, 0, 0, 15, null);
    }

    public AppResolveInfo(ResolveInfo resolveInfo, String label, int userId, int flags) {
        this.resolveInfo = resolveInfo;
        this.label = label;
        this.userId = userId;
        this.flags = flags;
    }

    // Each set bit in defaultMask replaces the matching argument with its default (null or 0)
    public AppResolveInfo(ResolveInfo resolveInfo, String label, int userId, int flags, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? null : resolveInfo, (defaultMask & 2) != 0 ? null : label, (defaultMask & 4) != 0 ? 0 : userId, (defaultMask & 8) != 0 ? 0 : flags);
    }

    public final ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public final String getLabel() {
        return label;
    }

    public final int getUserId() {
        return userId;
    }

    public final int getFlags() {
        return flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof com.garrilia.story.share.resolveinfo.AppResolveInfo)) return false;
        com.garrilia.story.share.resolveinfo.AppResolveInfo appResolveInfo = (com.garrilia.story.share.resolveinfo.AppResolveInfo)obj;
        if (!Intrinsics.areEqual(resolveInfo, appResolveInfo.resolveInfo)) return false;
        if (!Intrinsics.areEqual(label, appResolveInfo.label)) return false;
        if (userId != appResolveInfo.userId) return false;
        return flags == appResolveInfo.flags;
    }

    @Override
    public int hashCode() {
        int resolveInfoHash;
        if (this.resolveInfo != null) {
            resolveInfoHash = this.resolveInfo.hashCode();
        } else {
            resolveInfoHash = 0;
        }

        int labelHash;
        if (label != null) {
            labelHash = label.hashCode();
        } else {
            labelHash = 0;
        }

        byte prime = 31;
        return ((resolveInfoHash * prime + labelHash) * prime + userId) * prime + flags;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + resolveInfo + StringDecoder.decode("") + label + StringDecoder.decode("") + userId + StringDecoder.decode("") + flags + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, StringDecoder.decode(""));
        dest.writeParcelable(this.resolveInfo, flags);
        dest.writeString(this.label);
        dest.writeInt(this.userId);
        dest.writeInt(this.flags);
    }
}
