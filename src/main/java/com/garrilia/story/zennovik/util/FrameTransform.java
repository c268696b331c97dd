package com.garrilia.story.zennovik.util;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FrameTransform {
    private long startTime;
    private float scaleX;
    private float scaleY;
    private float translateX;
    private float translateY;

    public FrameTransform(long startTime, float scaleX, float scaleY, float translateX, float translateY) {
        this.startTime = startTime;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    public FrameTransform(long startTime, float scaleX, float scaleY, float translateX, float translateY, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(startTime, (mask & 2) != 0 ? 1.0f : scaleX, (mask & 4) != 0 ? 1.0f : scaleY, (mask & 8) != 0 ? 0.0f : translateX, (mask & 16) != 0 ? 0.0f : translateY);
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public final float getTranslateX() {
        return this.translateX;
    }

    public final void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public final float getTranslateY() {
        return this.translateY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameTransform)) {
            return false;
        }
        FrameTransform frameTransform = (FrameTransform) obj;
        if (this.startTime != frameTransform.startTime) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.scaleX), (Object) Float.valueOf(frameTransform.scaleX))) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.scaleY), (Object) Float.valueOf(frameTransform.scaleY))) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.translateX), (Object) Float.valueOf(frameTransform.translateX))) {
            return false;
        }
        if (Intrinsics.areEqual((Object) Float.valueOf(this.translateY), (Object) Float.valueOf(frameTransform.translateY))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((((((Long.hashCode(this.startTime) * 31) + Float.floatToIntBits(this.scaleX)) * 31) + Float.floatToIntBits(this.scaleY)) * 31) + Float.floatToIntBits(this.translateX)) * 31) + Float.floatToIntBits(this.translateY);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.startTime + StringDecoder.decode("") + this.scaleX + StringDecoder.decode("") + this.scaleY + StringDecoder.decode("") + this.translateX + StringDecoder.decode("") + this.translateY + ')';
    }
}
