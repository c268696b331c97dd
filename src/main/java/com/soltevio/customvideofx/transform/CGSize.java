/*
 * Mutable width and height pair that converts to a CGPoint at its midpoint or a CGRect anchored at
 * the origin, with one shared zero size reached through Companion.
 */
package com.soltevio.customvideofx.transform;

import com.garrilia.story.base.effect.CGPoint;
import com.garrilia.story.base.effect.CGRect;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CGSize {
    public static final Companion Companion = new Companion(null);
    /**
     * One instance returned to every getZero caller, still mutable through setWidth and setHeight.
     */
    private static final CGSize zero = new CGSize(0.0, 0.0);
    private double width;
    private double height;

    public CGSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public final CGPoint center() {
        // Halves each dimension, so a 1920 by 1080 size gives the point (960, 540).
        return new CGPoint(this.width / (double) 2, this.height / (double) 2);
    }

    public final double getHeight() {
        return this.height;
    }

    public final void setHeight(double height) {
        this.height = height;
    }

    public final double getWidth() {
        return this.width;
    }

    public final void setWidth(double width) {
        this.width = width;
    }

    public final CGRect originFrame() {
        return new CGRect(0.0, 0.0, this.width, this.height);
    }

    public static final class Companion {
        private Companion() {
        }

        public final CGSize getZero() {
            return CGSize.zero;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
