package com.garrilia.story.zennovik.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AncestralBean implements Parcelable {

    public static final Creator CREATOR = new Creator(null);
    private String name = StringDecoder.decode("");
    private String path;
    private String url;
    private String label;
    private Integer width;
    private Integer height;
    private Integer index;

    public AncestralBean() {
    }

    public AncestralBean(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
        this.name = String.valueOf(parcel.readString());
        this.path = parcel.readString();
        this.url = parcel.readString();
        this.label = parcel.readString();
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.width = value instanceof Integer ? (Integer)value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.height = value instanceof Integer ? (Integer)value : null;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        this.name = name;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    /** The position of the memory that the page was opened from (the home editor's memories). */
    public final void setIndex(Integer index) {
        this.index = index;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(this.name);
        builder.append(StringDecoder.decode(""));
        builder.append(this.path);
        builder.append(StringDecoder.decode(""));
        builder.append(this.url);
        builder.append(StringDecoder.decode(""));
        builder.append(this.label);
        builder.append(StringDecoder.decode(""));
        builder.append(this.width);
        builder.append(StringDecoder.decode(""));
        builder.append(this.height);
        builder.append(')');
        return builder.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeString(this.url);
        parcel.writeString(this.label);
        parcel.writeValue(this.width);
        parcel.writeValue(this.height);
    }

    public  static final class Creator implements Parcelable.Creator<AncestralBean> {
        public Creator(DefaultConstructorMarker marker) {this();}

        public AncestralBean createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            return new AncestralBean(parcel);
        }

        public AncestralBean[] newArray(int size) {
            return new AncestralBean[size];
        }

        private Creator() {
            super();
        }
    }
}
