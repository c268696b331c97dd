package com.garrilia.story.zennovik.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public final class LayoutSpec {
    private final String title;
    private final String subtitle;
    private final String tag;
    private final EightStringHolder leftItem;
    private final EightStringHolder rightItem;
    private final EightStringHolder topItem;
    private final EightStringHolder bottomItem;
    private final EightStringHolder centerItem;
    private final EightStringHolder extraItem;
    private float scaleX;
    private float scaleY;

    public final String getTitle() {
        return this.title;
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public LayoutSpec(String title, String subtitle, String tag, EightStringHolder leftItem, EightStringHolder rightItem, EightStringHolder topItem, EightStringHolder bottomItem, EightStringHolder centerItem, EightStringHolder extraItem, float scaleX, float scaleY) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(leftItem, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(rightItem, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(topItem, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bottomItem, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(centerItem, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(extraItem, StringDecoder.decode(""));
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.topItem = topItem;
        this.bottomItem = bottomItem;
        this.centerItem = centerItem;
        this.extraItem = extraItem;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    // Scales whose bits are set in mask default to 0
    public LayoutSpec(String title, String subtitle, String tag, EightStringHolder leftItem, EightStringHolder rightItem, EightStringHolder topItem, EightStringHolder bottomItem, EightStringHolder centerItem, EightStringHolder extraItem, float scaleX, float scaleY, int mask, DefaultConstructorMarker marker) {
        this(title, subtitle, tag, leftItem, rightItem, topItem, bottomItem, centerItem, extraItem, (mask & 512) != 0 ? 0.0F : scaleX, (mask & 1024) != 0 ? 0.0F : scaleY);
    }

    public final String getTag() {
        return this.tag;
    }

    public final EightStringHolder getLeftItem() {
        return this.leftItem;
    }

    public final EightStringHolder getRightItem() {
        return this.rightItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LayoutSpec)) {
            return false;
        } else {
            LayoutSpec spec = (LayoutSpec)other;
            if (!Intrinsics.areEqual((Object)this.title, (Object)spec.title)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.subtitle, (Object)spec.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual((Object)this.tag, (Object)spec.tag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.leftItem, spec.leftItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rightItem, spec.rightItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topItem, spec.topItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bottomItem, spec.bottomItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.centerItem, spec.centerItem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extraItem, spec.extraItem)) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.scaleX), Float.valueOf(spec.scaleX))) {
                return false;
            } else {
                return Intrinsics.areEqual(Float.valueOf(this.scaleY), Float.valueOf(spec.scaleY));
            }
        }
    }

    public final EightStringHolder getTopItem() {
        return this.topItem;
    }

    public final EightStringHolder getBottomItem() {
        return this.bottomItem;
    }

    public final EightStringHolder getCenterItem() {
        return this.centerItem;
    }

    @Override
    public int hashCode() {
        return (((((((((this.title.hashCode() * 31 + this.subtitle.hashCode()) * 31 + this.tag.hashCode()) * 31 + this.leftItem.hashCode()) * 31 + this.rightItem.hashCode()) * 31 + this.topItem.hashCode()) * 31 + this.bottomItem.hashCode()) * 31 + this.centerItem.hashCode()) * 31 + this.extraItem.hashCode()) * 31 + Float.floatToIntBits(this.scaleX)) * 31 + Float.floatToIntBits(this.scaleY);
    }

    public final EightStringHolder getExtraItem() {
        return this.extraItem;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.subtitle + StringDecoder.decode("") + this.tag + StringDecoder.decode("") + this.leftItem + StringDecoder.decode("") + this.rightItem + StringDecoder.decode("") + this.topItem + StringDecoder.decode("") + this.bottomItem + StringDecoder.decode("") + this.centerItem + StringDecoder.decode("") + this.extraItem + StringDecoder.decode("") + this.scaleX + StringDecoder.decode("") + this.scaleY + ')';
    }
}
