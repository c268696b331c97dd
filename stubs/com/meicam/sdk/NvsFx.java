// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** Keeps each parameter the app sets, and key frames of float parameters by time. */
public class NvsFx extends NvsObject {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, TreeMap<Long, Object>> keyFrames = new HashMap<>();
    private final Map<String, Double> exprVars = new HashMap<>();
    private float filterIntensity = 1;

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public void setFloatVal(String name, double value) {
        values.put(name, value);
    }

    public void setFloatVal(String name, float value) {
        setFloatVal(name, (double) value);
    }

    public double getFloatVal(String name) {
        Object value = values.get(name);
        return value instanceof Double ? (Double) value : 0;
    }

    public void setFloatValAtTime(String name, double value, long time) {
        keyFrame(name).put(time, value);
    }

    public void setExprVar(String name, double value) {
        exprVars.put(name, value);
    }

    public void setBooleanVal(String name, boolean value) {
        values.put(name, value);
    }

    public void setStringVal(String name, String value) {
        values.put(name, value);
    }

    public String getStringVal(String name) {
        Object value = values.get(name);
        return value instanceof String ? (String) value : "";
    }

    public void setMenuVal(String name, String value) {
        values.put(name, value);
    }

    public void setColorVal(String name, NvsColor value) {
        values.put(name, value);
    }

    public void setArbDataVal(String name, NvsArbitraryData value) {
        values.put(name, value);
    }

    public void setKeyFrameControlPoint(String name, long time, NvsControlPointPair pair) {
        keyFrame(name + "#control").put(time, pair);
    }

    public NvsControlPointPair getKeyFrameControlPoint(String name, long time) {
        TreeMap<Long, Object> frames = keyFrames.get(name + "#control");
        return frames == null ? null : (NvsControlPointPair) frames.get(time);
    }

    public void SetKeyFrameControlPoint(String name, long time, NvsControlPointPair pair) {
        setKeyFrameControlPoint(name, time, pair);
    }

    public NvsControlPointPair GetKeyFrameControlPoint(String name, long time) {
        return getKeyFrameControlPoint(name, time);
    }

    private TreeMap<Long, Object> keyFrame(String name) {
        TreeMap<Long, Object> frames = keyFrames.get(name);
        if (frames == null) {
            frames = new TreeMap<>();
            keyFrames.put(name, frames);
        }
        return frames;
    }
}
