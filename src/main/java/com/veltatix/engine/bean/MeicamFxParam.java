package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * One parameter of an effect: its kind ("float", "boolean", "string", "object"), its name and its value.
 */
public class MeicamFxParam<T> implements Serializable, Cloneable {
    private String type;
    private String key;
    private T value;

    public MeicamFxParam(String type, String key, T value) {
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

    public void setValue(T value) {
        this.value = value;
    }
}
