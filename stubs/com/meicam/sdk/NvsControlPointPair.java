// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsControlPointPair {
    public NvsPointD backwardControlPoint;
    public NvsPointD forwardControlPoint;

    public NvsControlPointPair(NvsPointD backwardControlPoint, NvsPointD forwardControlPoint) {
        this.backwardControlPoint = backwardControlPoint;
        this.forwardControlPoint = forwardControlPoint;
    }
}
