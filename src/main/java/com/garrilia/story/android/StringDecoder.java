// Pass-through for hidden strings: returns its input unchanged and decodes nothing.
package com.garrilia.story.android;

import java.nio.charset.StandardCharsets;

public final class StringDecoder {
    private StringDecoder() {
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

    public static String a(String s) {
        return s;
    }

    public static String b(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decrypt(String s) {
        return s;
    }
}
