// Pass-through for hidden strings, like StringDecoder: returns its input unchanged and decodes nothing.
package com.garrilia.story.android;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s) {
        return StringDecoder.decode(s);
    }

    public static String decode(int key, String s) {
        return StringDecoder.decode(key, s);
    }

    public static String decode(byte[] bytes) {
        return StringDecoder.decode(bytes);
    }
}
