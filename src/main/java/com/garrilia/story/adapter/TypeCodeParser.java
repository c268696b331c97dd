package com.garrilia.story.adapter;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TypeCodeParser {
    public static final int parse(String name) {
        return parseCode(name);
    }

    private static final int parseCode(String name) {
        String suffix = name.substring(StringsKt.indexOf(name, StringDecoder.decode(""), 0, false));
        Intrinsics.checkNotNullExpressionValue(suffix, StringDecoder.decode(""));
        int result = 0;
        String key;
        switch (suffix.hashCode()) {
            case 1472726:
                key = "";
                break;
            case 1475827:
                key = "";
                break;
            case 1478659:
                if (!suffix.equals(StringDecoder.decode(""))) {
                    return result;
                }
                return 1;
            case 1481531:
                key = "";
                break;
            case 45750678:
                key = "";
                break;
            case 45753878:
                if (!suffix.equals(StringDecoder.decode(""))) {
                    return result;
                }
                return 2;
            case 46127306:
                key = "";
                break;
            default:
                return result;
        }
        // other known suffixes are compared but keep the default result
        suffix.equals(StringDecoder.decode(key));
        return result;
    }
}
