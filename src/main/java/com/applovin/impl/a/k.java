package com.applovin.impl.a;

import com.garrilia.story.android.StringDecoder;

public class k {
    public static final String[] a_4 = {
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };
}
