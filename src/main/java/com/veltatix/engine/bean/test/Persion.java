package com.veltatix.engine.bean.test;

import com.google.gson.annotations.Expose;

import com.garrilia.story.android.StringDecoder;

public class Persion {
    @Expose
    private boolean abcd = false;

    public Persion(boolean abcd) {
        this.abcd = abcd;
    }

    @Override
    public String toString() {
        final String str = StringDecoder.decode("");
        return str + abcd + StringDecoder.decode("");
    }
}
