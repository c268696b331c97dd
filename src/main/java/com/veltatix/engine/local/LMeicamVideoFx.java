package com.veltatix.engine.local;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The saved (draft) form of a video clip's effect: its kind, sub kind, name or package id (desc),
 * strength and parameters.
 */
public class LMeicamVideoFx implements Cloneable, Serializable {
    private String type;
    private String subType;
    private String desc;
    private float intensity = 1.0f;
    private List<LMeicamFxParam> fxParams = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getDesc() {
        return desc;
    }

    public float getFloatVal(String key) {
        for (LMeicamFxParam param : fxParams) {
            if (key.equals(param.getKey()) && param.getValue() instanceof Number) {
                return ((Number) param.getValue()).floatValue();
            }
        }
        return 0.0f;
    }

    public void setFloatVal(String key, float value) {
        for (Iterator<LMeicamFxParam> it = fxParams.iterator(); it.hasNext(); ) {
            if (key.equals(it.next().getKey())) {
                it.remove();
            }
        }
        fxParams.add(new LMeicamFxParam<>("float", key, value));
    }
}
