// Pass-through for hidden strings: returns its input unchanged and decodes nothing.
package com.garrilia.story.c;

public final class b_2 {
    private b_2() {
    }

    public static String a(String s) {
        return s;
    }
}
