// Pass-through for hidden strings: returns its input unchanged and decodes nothing.
package com.garrilia.story.android;

public final class a {
    private a() {
    }

    public static String a(String s) {
        return s;
    }
}
