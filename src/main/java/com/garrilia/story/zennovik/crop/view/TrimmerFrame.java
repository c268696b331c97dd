package com.garrilia.story.zennovik.crop.view;

import android.graphics.Bitmap;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmerFrame {

    private Bitmap bitmap;

    private int width;

    private long timestamp;

    private boolean selected;


    public TrimmerFrame( Bitmap bitmap, int width, long timestamp, boolean selected) {
        this.bitmap = bitmap;
        this.width = width;
        this.timestamp = timestamp;
        this.selected = selected;
    }

    // Bit 8 of the mask marks "selected" as omitted, so it defaults to true
    public TrimmerFrame(Bitmap bitmap, int width, long timestamp, boolean selected, int mask, DefaultConstructorMarker marker) {
        this(bitmap, width, timestamp, (mask & 8) != 0 ? true : selected);
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrimmerFrame)) {
            return false;
        } else {
            TrimmerFrame that = (TrimmerFrame) other;
            if (!Intrinsics.areEqual(this.bitmap, that.bitmap)) {
                return false;
            } else if (this.width != that.width) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else {
                return this.selected == that.selected;
            }
        }
    }

    public int hashCode() {
        Bitmap bitmap = this.bitmap;
        int result = bitmap == null ? 0 : bitmap.hashCode();
        result = ((result * 31 + this.width) * 31 + Long.hashCode(this.timestamp)) * 31;
        boolean selected = this.selected;
        return result + (selected ? 1 : 0);
    }

    public String toString() {
        return StringDecoder.decode("") + this.bitmap + StringDecoder.decode("") + this.width + StringDecoder.decode("")
                + this.timestamp + StringDecoder.decode("") + this.selected + ")";
    }
}
