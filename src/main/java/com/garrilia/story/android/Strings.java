// Pass-through for hidden strings: returns its input unchanged and decodes nothing.
package com.garrilia.story.android;

public final class Strings {
    private Strings() {
    }

    public static String get(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
