package com.veltatix.engine.local;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of an effect clip on the timeline's effect track.
 */
public class LMeicamTimelineVideoFxClip extends LClipInfo implements Cloneable, Serializable {
    private String desc;
    private String displayName;
    private float intensity = 1.0f;
    private String imgPath;
    private int fxIsPayed;
    private List<LMeicamFxParam> fxParams = new ArrayList<>();

    public LMeicamTimelineVideoFxClip() {
        super("timelineVideoFx");
    }
}
