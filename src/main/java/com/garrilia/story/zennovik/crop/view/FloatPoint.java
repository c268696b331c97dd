package com.garrilia.story.zennovik.crop.view;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class FloatPoint {

    private float posX;

    private float posY;


    public FloatPoint( float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public final float getPosX() {
        return this.posX;
    }

    public final void setPosX(float posX) {
        this.posX = posX;
    }

    public final float getPosY() {
        return this.posY;
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FloatPoint)) {
            return false;
        } else {
            FloatPoint that = (FloatPoint) other;
            if (!Intrinsics.areEqual(Float.valueOf(this.posX), Float.valueOf(that.posX))) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.posY), Float.valueOf(that.posY))) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return Float.floatToIntBits(this.posX) * 31 + Float.floatToIntBits(this.posY);
    }

    public String toString() {
        return StringDecoder.decode("") + this.posX + StringDecoder.decode("") + this.posY + ")";
    }
}
