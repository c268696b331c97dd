// Pass-through for hidden strings under another name: hands on to StringDecoder, which decodes nothing.
package com.garrilia.story.c;

public final class b_2 {
    private b_2() {
    }

    public static String a(String s) {
        return com.garrilia.story.android.StringDecoder.decode(s);
    }
}
