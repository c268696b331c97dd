// Pass-through for hidden strings: returns its input unchanged and decodes nothing.
package com.garrilia.story.android;

public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }
}
