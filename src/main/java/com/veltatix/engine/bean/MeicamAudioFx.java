package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * An effect on an audio clip: its place among the clip's effects, its kind and its name or package id.
 */
public class MeicamAudioFx implements Serializable, Cloneable {
    private int index;
    private String type;
    private String desc;

    public MeicamAudioFx(int index, String type, String desc) {
        this.index = index;
        this.type = type;
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
