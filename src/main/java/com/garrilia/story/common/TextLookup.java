// Pass-through for hidden strings: returns its input unchanged and decodes nothing.
package com.garrilia.story.common;

public final class TextLookup {
    private TextLookup() {
    }

    public static String decode(String s) {
        return s;
    }
}
