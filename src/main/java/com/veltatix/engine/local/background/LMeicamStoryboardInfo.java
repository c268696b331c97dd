package com.veltatix.engine.local.background;

import com.veltatix.engine.local.LMeicamFxParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of a clip's storyboard effect: its kind, its name (desc) and its
 * parameters.
 */
public class LMeicamStoryboardInfo implements Cloneable, Serializable {
    private String classType;
    private String subType;
    private String desc;
    private List<LMeicamFxParam> fxParams = new ArrayList<>();

    public LMeicamStoryboardInfo() {
        this("Storyboard");
    }

    protected LMeicamStoryboardInfo(String classType) {
        this.classType = classType;
    }
}
