package com.garrilia.story.zennovik.crop.view;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleFactor {

    private float scaleX;

    private float scaleY;


    public ScaleFactor( float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScaleFactor)) {
            return false;
        } else {
            ScaleFactor that = (ScaleFactor) other;
            if (!Intrinsics.areEqual(Float.valueOf(this.scaleX), Float.valueOf(that.scaleX))) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.scaleY), Float.valueOf(that.scaleY))) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return Float.floatToIntBits(this.scaleX) * 31 + Float.floatToIntBits(this.scaleY);
    }

    public String toString() {
        return StringDecoder.decode("") + this.scaleX + StringDecoder.decode("") + this.scaleY + ")";
    }
}
