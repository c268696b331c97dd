package com.veltatix.myvideo.bean;

import com.veltatix.engine.bean.BaseInfo;

/**
 * One colour of the colour bar, read from background/color/colorAxis.json: its channels (0..1)
 * and, as common info, its hex string.
 */
public class ColorInfo extends BaseInfo {
    public float r;
    public float g;
    public float b;
}
