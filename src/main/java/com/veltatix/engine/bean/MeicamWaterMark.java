package com.veltatix.engine.bean;

import android.graphics.PointF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The watermark of the timeline: its image and the corners of the box it is drawn in.
 */
public class MeicamWaterMark implements Serializable, Cloneable {
    private String watermarkPath;
    private transient List<PointF> list = new ArrayList<>();
    private int watermarkX;
    private int watermarkY;
    private int watermarkW;
    private int watermarkH;

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public void setWatermarkPath(String watermarkPath) {
        this.watermarkPath = watermarkPath;
    }

    public List<PointF> getList() {
        return list;
    }

    public void setList(List<PointF> list) {
        this.list = list;
    }
    public int getWatermarkX() {
        return watermarkX;
    }

    public void setWatermarkX(int watermarkX) {
        this.watermarkX = watermarkX;
    }

    public int getWatermarkY() {
        return watermarkY;
    }

    public void setWatermarkY(int watermarkY) {
        this.watermarkY = watermarkY;
    }

    public int getWatermarkW() {
        return watermarkW;
    }

    public void setWatermarkW(int watermarkW) {
        this.watermarkW = watermarkW;
    }

    public int getWatermarkH() {
        return watermarkH;
    }

    public void setWatermarkH(int watermarkH) {
        this.watermarkH = watermarkH;
    }
}
