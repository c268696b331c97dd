// Pass-through for hidden strings, like StringDecoder: returns its input unchanged and decodes nothing.
package com.garrilia.story.android;

import java.nio.charset.StandardCharsets;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decode(int key, String s) {
        return s;
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
