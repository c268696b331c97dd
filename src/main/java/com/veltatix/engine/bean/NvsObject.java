package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * An item of the app's timeline model that may stand for an object of the video engine (a clip,
 * a track, an effect); the engine object is not saved with the model.
 */
public class NvsObject<T> implements Serializable {
    private transient T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
