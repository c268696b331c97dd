/*
 * Holds a music category's numeric id and name, and lets Android pass it between components
 * through a Parcel written by writeToParcel and rebuilt by the nested Creator.
 */
package com.garrilia.story.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class MusicCategory implements Parcelable {

    public static final Parcelable.Creator<MusicCategory> CREATOR = new MusicCategory.Creator();

    private long classifyId;


    private String classifyName;

    public final  long getClassifyId() {
        return this.classifyId;
    }

    public final void setClassifyId( long classifyId) {
        this.classifyId = classifyId;
    }

    public final String getClassifyName() {
        return this.classifyName;
    }

    public final void setClassifyName( String classifyName) {
        this.classifyName = classifyName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel( Parcel parcel,  int flags) {
        // The creator reads back one int, the id and the name. Anything written here must be read there, in the
        // same order.
        parcel.writeInt(1);
        parcel.writeLong(this.classifyId);
        parcel.writeString(this.classifyName);
    }

    /**
     * Delegates to Object identity, so two categories with the same id and name are unequal unless
     * they are one object, and a copy rebuilt from a Parcel never equals its source.
     */
    @Override
    public boolean equals( Object other) {
        return super.equals(other);
    }

    public static final class  Creator implements Parcelable.Creator<MusicCategory> {
        @Override
        public final MusicCategory createFromParcel( Parcel in) {
            // The value is discarded; without this read the id would be taken from the int's bytes
            // and every later read would be shifted.
            in.readInt();
            MusicCategory category = new MusicCategory();
            category.setClassifyId(in.readLong());
            category.setClassifyName(in.readString());
            return category;
        }

        @Override
        public final MusicCategory[] newArray(int size) {
            return new MusicCategory[size];
        }
    }
}
