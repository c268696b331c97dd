package com.veltatix.engine.bean.test;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;

public class Test1 {
    private static final String TAG = StringDecoder.decode("");

    public static void main(String[] args) throws IOException, CloneNotSupportedException {
        System.out.println(StringDecoder.decode(""));
        Float f = 1f;

        System.out.println(StringDecoder.decode("") + ((Object) f instanceof Integer));
        System.out.println(StringDecoder.decode("") + (f instanceof Float));
        System.out.println(StringDecoder.decode("") + ((Object) f instanceof Double));

    }
}
