package com.garrilia.story.zennovik.util;

import android.graphics.PointF;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.BaseKeyFrameCurve;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyFrameData {
    private double value;
    private long time;
    private BaseKeyFrameCurve curve;
    private PointF inHandle;
    private PointF outHandle;

    public KeyFrameData(double value, long time, BaseKeyFrameCurve curve, PointF inHandle, PointF outHandle) {
        Intrinsics.checkNotNullParameter(curve, StringDecoder.decode(""));
        this.value = value;
        this.time = time;
        this.curve = curve;
        this.inHandle = inHandle;
        this.outHandle = outHandle;
    }

    // Bits 8 and 16 of the mask leave the in and out handles unset.
    public KeyFrameData(double value, long time, BaseKeyFrameCurve curve, PointF inHandle, PointF outHandle, int mask, DefaultConstructorMarker marker) {
        this(value, time, curve, (mask & 8) != 0 ? null : inHandle, (mask & 16) != 0 ? null : outHandle);
    }

    public final double getValue() {
        return this.value;
    }

    public final void setInHandle(PointF pointF) {
        this.inHandle = pointF;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setOutHandle(PointF pointF) {
        this.outHandle = pointF;
    }

    public final BaseKeyFrameCurve getCurve() {
        return this.curve;
    }

    public final PointF getInHandle() {
        return this.inHandle;
    }

    public final PointF getOutHandle() {
        return this.outHandle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyFrameData)) {
            return false;
        }
        KeyFrameData keyFrameData = (KeyFrameData) other;
        if (!Intrinsics.areEqual(Double.valueOf(this.value), Double.valueOf(keyFrameData.value)) || this.time != keyFrameData.time || !Intrinsics.areEqual(this.curve, keyFrameData.curve) || !Intrinsics.areEqual(this.inHandle, keyFrameData.inHandle) || !Intrinsics.areEqual(this.outHandle, keyFrameData.outHandle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((Double.hashCode(this.value) * 31) + Long.hashCode(this.time)) * 31) + this.curve.hashCode()) * 31;
        PointF pointF = this.inHandle;
        int hashCode2 = (hashCode + (pointF == null ? 0 : pointF.hashCode())) * 31;
        PointF pointF2 = this.outHandle;
        return hashCode2 + (pointF2 != null ? pointF2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.value + StringDecoder.decode("") + this.time + StringDecoder.decode("") + this.curve + StringDecoder.decode("") + this.inHandle + StringDecoder.decode("") + this.outHandle + ')';
    }
}
