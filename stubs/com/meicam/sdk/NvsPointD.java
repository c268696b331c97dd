// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsPointD {
    public double x;
    public double y;

    public NvsPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
