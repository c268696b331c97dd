package com.veltatix.engine.local;

import java.io.Serializable;

/**
 * The saved (draft) form of an audio clip (music, recording, extracted sound).
 */
public class LMeicamAudioClip extends LClipInfo implements Cloneable, Serializable {
    private long id;
    private long originalDuring;
    private boolean keepAudioPitch = true;
    private int audioType;
    private long fadeInDuration;
    private long fadeOutDuration;
    private String drawText;

    public LMeicamAudioClip() {
        super("audio");
    }
}
