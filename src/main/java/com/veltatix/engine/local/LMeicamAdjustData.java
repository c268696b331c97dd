package com.veltatix.engine.local;

import java.io.Serializable;

/**
 * The saved (draft) form of a clip's adjustments (brightness, contrast, ...).
 */
public class LMeicamAdjustData implements Cloneable, Serializable {
    private float brightness;
    private float contrast;
    private float saturation;
    private float highlight;
    private float shadow;
    private float blackPoint;
    private float degree;
    private float amount;
    private float temperature;
    private float tint;
    private float fade;
}
