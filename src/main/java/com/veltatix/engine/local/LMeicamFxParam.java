package com.veltatix.engine.local;

import java.io.Serializable;

/**
 * The saved (draft) form of an effect parameter: its kind ("float", "boolean", "string", "object"),
 * its name and its value.
 */
public class LMeicamFxParam<T> implements Cloneable, Serializable {
    private String type;
    private String key;
    private T value;

    public LMeicamFxParam(String type, String key, T value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
