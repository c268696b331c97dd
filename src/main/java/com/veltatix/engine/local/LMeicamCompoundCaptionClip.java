package com.veltatix.engine.local;

import com.veltatix.engine.bean.MeicamCompoundCaptionItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of a compound caption: its package, its text items and its place.
 */
public class LMeicamCompoundCaptionClip extends LClipInfo implements Cloneable, Serializable {
    private String packageId;
    private List<MeicamCompoundCaptionItem> compoundCaptionItems = new ArrayList<>();
    private float translationX;
    private float translationY;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float rotation;
    private int itemSelectedIndex;
    private float zValue;

    public LMeicamCompoundCaptionClip() {
        super("compound_caption");
    }
}
