package com.garrilia.story.zennovik.util;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class StoryTextParams {
    private final String alignment;
    private final String animation;
    private final String backgroundColor;
    private final String colorHex;
    private final String fontName;
    private final String fontPath;
    private final String shadowColor;
    private final String strokeColor;
    private final String text;

    public StoryTextParams(String text, String fontPath, String fontName, String colorHex, String strokeColor, String shadowColor, String backgroundColor, String alignment, String animation) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fontPath, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fontName, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(colorHex, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(strokeColor, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(shadowColor, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(backgroundColor, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(alignment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(""));
        this.text = text;
        this.fontPath = fontPath;
        this.fontName = fontName;
        this.colorHex = colorHex;
        this.strokeColor = strokeColor;
        this.shadowColor = shadowColor;
        this.backgroundColor = backgroundColor;
        this.alignment = alignment;
        this.animation = animation;
    }

    public final String getText() {
        return this.text;
    }

    public final String getFontPath() {
        return this.fontPath;
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final String getColorHex() {
        return this.colorHex;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryTextParams)) {
            return false;
        }
        StoryTextParams storyTextParams = (StoryTextParams) obj;
        if (!Intrinsics.areEqual(this.text, storyTextParams.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontPath, storyTextParams.fontPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontName, storyTextParams.fontName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorHex, storyTextParams.colorHex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strokeColor, storyTextParams.strokeColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadowColor, storyTextParams.shadowColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, storyTextParams.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alignment, storyTextParams.alignment)) {
            return false;
        }
        if (Intrinsics.areEqual(this.animation, storyTextParams.animation)) {
            return true;
        }
        return false;
    }

    public final String getShadowColor() {
        return this.shadowColor;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getAlignment() {
        return this.alignment;
    }

    @Override
    public int hashCode() {
        return (((((((((((((((this.text.hashCode() * 31) + this.fontPath.hashCode()) * 31) + this.fontName.hashCode()) * 31) + this.colorHex.hashCode()) * 31) + this.strokeColor.hashCode()) * 31) + this.shadowColor.hashCode()) * 31) + this.backgroundColor.hashCode()) * 31) + this.alignment.hashCode()) * 31) + this.animation.hashCode();
    }

    public final String getAnimation() {
        return this.animation;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.text + StringDecoder.decode("") + this.fontPath + StringDecoder.decode("") + this.fontName + StringDecoder.decode("") + this.colorHex + StringDecoder.decode("") + this.strokeColor + StringDecoder.decode("") + this.shadowColor + StringDecoder.decode("") + this.backgroundColor + StringDecoder.decode("") + this.alignment + StringDecoder.decode("") + this.animation + ')';
    }
}
