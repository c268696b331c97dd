package com.garrilia.story.zennovik.crop.view;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CropCornerState {

    public static final Companion Companion = new CropCornerState.Companion((DefaultConstructorMarker) null);

    private CropCorner corner;

    private float offset;

    public CropCornerState(CropCorner corner, float offset) {
        Intrinsics.checkNotNullParameter(corner, StringDecoder.decode(""));
        this.corner = corner;
        this.offset = offset;
    }

    public final CropCorner getCorner() {
        return this.corner;
    }

    public final void update(CropCorner corner, float offset) {
        Intrinsics.checkNotNullParameter(corner, StringDecoder.decode(""));
        this.corner = corner;
        this.offset = offset;
    }

    public final float getOffset() {
        return this.offset;
    }



    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CropCornerState)) {
            return false;
        } else {
            CropCornerState that = (CropCornerState) other;
            if (this.corner != that.corner) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.offset), Float.valueOf(that.offset))) {
                return false;

            } else {
                return true;
            }
        }
    }


    public int hashCode() {
        return this.corner.hashCode() * 31 + Float.floatToIntBits(this.offset);
    }


    public String toString() {
        return StringDecoder.decode("") + this.corner + StringDecoder.decode("") + this.offset + ")";
    }

    public static final class Companion {
        private Companion() {
        }


        public final CropCornerState createDefault() {
            return new CropCornerState(CropCorner.NONE, 0.0F);
        }

        public final void setTopCorner(ScaleFactor scale, CropCornerState  corners) {
            Intrinsics.checkNotNullParameter(scale, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(corners, StringDecoder.decode(""));
            corners.update(CropCorner.TOP, scale.getScaleX());
        }

        public final void setLeftCorner(ScaleFactor scale,CropCornerState corners) {
            Intrinsics.checkNotNullParameter(scale, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(corners, StringDecoder.decode(""));
            corners.update(CropCorner.LEFT, scale.getScaleX());
        }

        public final void setBottomCorner(ScaleFactor scale,CropCornerState corners) {
            Intrinsics.checkNotNullParameter(scale, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(corners, StringDecoder.decode(""));
            corners.update(CropCorner.BOTTOM, scale.getScaleX());
        }

        public Companion( DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
