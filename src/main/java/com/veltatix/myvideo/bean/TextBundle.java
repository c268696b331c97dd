package com.veltatix.myvideo.bean;

import com.garrilia.story.android.StringDecoder;

public class TextBundle {
    public String title;
    public String subtitle;
    public String body;
    public String note;
    /**
     * 备用字段
     */
    public String tag = StringDecoder.decode("");

}
