package com.veltatix.engine.bean;

import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;

import java.io.Serializable;

/**
 * The transition after one clip of the main track: the clip's index, the transition's kind
 * ("builtin", "package", "custom"), its name or package id (desc), its cover and its length.
 */
public class MeicamTransition extends NvsObject<NvsVideoTransition> implements Serializable, Cloneable {
    public static final long DEFAULT_DURATION = 1000000L;

    private int index;
    private String type;
    private String desc;
    private String iconPath;
    private int iconResourceId;
    private long duration = DEFAULT_DURATION;

    public MeicamTransition(int index, String type, String desc, String iconPath) {
        this.index = index;
        this.type = type;
        this.desc = desc;
        this.iconPath = iconPath;
    }

    public MeicamTransition(int index, String type, String desc, int iconResourceId) {
        this.index = index;
        this.type = type;
        this.desc = desc;
        this.iconResourceId = iconResourceId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        NvsVideoTransition transition = getObject();
        if (transition != null) {
            transition.setVideoTransitionDuration(duration, 0);
        }
    }

    /** Sets this transition after clip {@code index} of the engine's track; a custom one needs its renderer and is not set here. */
    public NvsVideoTransition bindToTimeline(NvsVideoTrack track) {
        if (track == null || desc == null) {
            return null;
        }
        NvsVideoTransition transition;
        if ("builtin".equals(type)) {
            transition = track.setBuiltinTransition(index, desc);
        } else if ("package".equals(type)) {
            transition = track.setPackagedTransition(index, desc);
        } else {
            return null;
        }
        loadData(transition);
        if (transition != null) {
            transition.setVideoTransitionDuration(duration, 0);
        }
        return transition;
    }

    public void loadData(NvsVideoTransition transition) {
        setObject(transition);
    }
}
