package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * One text item of a compound caption: its place in the package and its text.
 */
public class MeicamCompoundCaptionItem implements Serializable, Cloneable {
    private int index;
    private String text;

    public MeicamCompoundCaptionItem(int index, String text) {
        this.index = index;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MeicamCompoundCaptionItem copy() {
        return new MeicamCompoundCaptionItem(index, text);
    }
}
