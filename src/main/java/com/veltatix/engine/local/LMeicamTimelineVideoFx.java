package com.veltatix.engine.local;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of an effect on the whole timeline (its filter): kind, sub kind, name or
 * package id (desc), strength and parameters.
 */
public class LMeicamTimelineVideoFx implements Cloneable, Serializable {
    private String type;
    private String subType;
    private String desc;
    private float intensity = 1.0f;
    private List<LMeicamFxParam> fxParams = new ArrayList<>();
}
