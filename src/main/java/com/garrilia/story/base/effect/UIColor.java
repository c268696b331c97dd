/*
 * Holds a mutable RGBA color as four floats. A color can be built from a packed long, from raw
 * components, or by blending two colors channel by channel. Shared clear and black instances are
 * reached through Companion.
 */
package com.garrilia.story.base.effect;

import renvolix.BaseHolder;

public final class UIColor {
    private static final UIColor clear;
    public static final UIColor.Companion Companion = new UIColor.Companion((BaseHolder)null);
    private static final UIColor black;
    private float r;
    private float g;
    private float b;
    private float a;

    public final float[] array() {
        return new float[]{this.r, this.g, this.b, this.a};
    }

    /**
     * Changes this instance and returns it rather than a copy, so every holder of the same object
     * sees the new alpha, including holders of the Companion's shared colors.
     */
    public final UIColor withAlphaComponent(float alpha) {
        this.a = alpha;
        return this;
    }

    public final float getA() {
        return this.a;
    }

    public final float getB() {
        return this.b;
    }

    public final float getG() {
        return this.g;
    }

    public final float getR() {
        return this.r;
    }

    public final void setA(float a) {
        this.a = a;
    }

    public final void setB(float b) {
        this.b = b;
    }

    public final void setG(float g) {
        this.g = g;
    }

    public final void setR(float r) {
        this.r = r;
    }

    public UIColor(long hex) {
        // The masks 0xFF0000, 0xFF00 and 0xFF take the low three bytes, so any higher bits are
        // ignored. For 0xFF8000, r = 255/255 = 1.0, g = 128/255 ≈ 0.502 and b = 0, and alpha is
        // always 1.
        this.r = (float)((hex & 16711680L) >> 16) / 255.0F;
        this.g = (float)((hex & 65280L) >> 8) / 255.0F;
        this.b = (float)(hex & 255L) / 255.0F;
        this.a = 1.0F;
    }

    public UIColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public UIColor(UIColor from, UIColor to, float percent) {
        // All four channels, alpha included, are passed to ExtensionKt.Float_interpolate with the
        // same percent.
        this.r = ExtensionKt.Float_interpolate(from.r, to.r, percent);
        this.g = ExtensionKt.Float_interpolate(from.g, to.g, percent);
        this.b = ExtensionKt.Float_interpolate(from.b, to.b, percent);
        this.a = ExtensionKt.Float_interpolate(from.a, to.a, percent);
    }

    static {
        clear = new UIColor(0.0F, 0.0F, 0.0F, 0.0F);
        black = new UIColor(0.0F, 0.0F, 0.0F, 1.0F);
    }

    public static final class Companion {
        public final UIColor getClear() {
            return UIColor.clear;
        }

        public final UIColor getBlack() {
            return UIColor.black;
        }

        private Companion() {
        }

        public Companion(BaseHolder marker) {
            this();
        }
    }
}
