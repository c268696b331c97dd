package com.veltatix.engine.local.background;

import java.io.Serializable;

/**
 * The saved (draft) form of a clip's background storyboard effect.
 */
public class LMeicamBackgroundStory extends LMeicamStoryboardInfo implements Cloneable, Serializable {
    public LMeicamBackgroundStory() {
        super("BackgroundStory");
    }
}
