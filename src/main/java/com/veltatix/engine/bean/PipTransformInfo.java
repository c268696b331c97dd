package com.veltatix.engine.bean;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture-in-picture frame that PipTransformView draws and drags: its four corner points on
 * screen, in drawing order (an empty list while the frame is hidden).
 */
public class PipTransformInfo {
    private List<PointF> cornerPointList = new ArrayList<>();

    public List<PointF> getCornerPointList() {
        return cornerPointList;
    }

    public void setCornerPointList(List<PointF> cornerPointList) {
        this.cornerPointList = cornerPointList;
    }
}
