// Pass-through for hidden strings: returns its input unchanged and decodes nothing.
package com.garrilia.story.android;

public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
