// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsColor {
    public float r;
    public float g;
    public float b;
    public float a;

    public NvsColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
