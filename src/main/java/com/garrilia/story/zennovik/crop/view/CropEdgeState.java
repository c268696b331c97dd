package com.garrilia.story.zennovik.crop.view;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CropEdgeState {

    public static final Companion Companion = new CropEdgeState.Companion((DefaultConstructorMarker) null);

    private CropEdge anchor;

    private float offset;

    public CropEdgeState(CropEdge anchor, float offset) {
        Intrinsics.checkNotNullParameter(anchor, StringDecoder.decode(""));
        this.anchor = anchor;
        this.offset = offset;
    }

    public final CropEdge getAnchor() {
        return this.anchor;
    }

    public final void update(CropEdge anchor, float offset) {
        Intrinsics.checkNotNullParameter(anchor, StringDecoder.decode(""));
        this.anchor = anchor;
        this.offset = offset;
    }

    public final float getOffset() {
        return this.offset;
    }

    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof CropEdgeState)) {
            return false;
        } else {
            CropEdgeState that = (CropEdgeState) other;
            if (this.anchor != that.anchor) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.offset), Float.valueOf(that.offset))) {
                return false;

            } else {
                return true;
            }
        }
    }


    public int hashCode() {
        return this.anchor.hashCode() * 31 + Float.floatToIntBits(this.offset);
    }


    public String toString() {
        return StringDecoder.decode("") + this.anchor + StringDecoder.decode("") + this.offset + ")";
    }

    public static final class Companion {
        private Companion() {
        }


        public final CropEdgeState createDefault() {
            return new CropEdgeState(CropEdge.NONE, 0.0F);
        }

        public final void setLeftEdge(FloatPoint p, CropEdgeState edge) {
            Intrinsics.checkNotNullParameter(p, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(edge, StringDecoder.decode(""));
            edge.update(CropEdge.LEFT, p.getPosX());
        }

        public final void setTopEdge(FloatPoint p, CropEdgeState edge) {
            Intrinsics.checkNotNullParameter(p, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(edge, StringDecoder.decode(""));
            edge.update(CropEdge.TOP, p.getPosY());
        }

        public final void setBottomEdge(FloatPoint p, CropEdgeState edge) {
            Intrinsics.checkNotNullParameter(p, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(edge, StringDecoder.decode(""));
            edge.update(CropEdge.BOTTOM, p.getPosY());
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
