package com.veltatix.base.utils;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 文件类型管理器
 * */
public class FileTypeRegistry {
    private static HashMap<String, TypeInfo> typeMap = new HashMap<String, TypeInfo>();
    private static HashMap<String, Integer> codeMap = new HashMap<String, Integer>();

    public static final String defaultValue = StringDecoder.decode("");
    public static String typeList;

    static {
        register(StringDecoder.decode(""), 0x01, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x02, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x03, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x04, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x05, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x06, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x07, StringDecoder.decode(""));

        register(StringDecoder.decode(""), 0x0b, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x0b, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x0b, StringDecoder.decode(""));

        register(StringDecoder.decode(""), 0x0c, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x0d, StringDecoder.decode(""));

        register(StringDecoder.decode(""), 0x15, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x16, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x17, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x17, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x18, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x18, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x19, StringDecoder.decode(""));

        register(StringDecoder.decode(""), 0x1f, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x1f, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x20, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x21, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x22, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x23, StringDecoder.decode(""));

        register(StringDecoder.decode(""), 0x29, StringDecoder.decode(""));

        register(StringDecoder.decode(""), 0x2a, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x2b, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x2c, StringDecoder.decode(""));
        register(StringDecoder.decode(""), 0x2d, StringDecoder.decode(""));

        StringBuilder sb = new StringBuilder();
        Iterator<String> it = typeMap.keySet().iterator();
        while (it.hasNext()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(it.next());
        }
        typeList = sb.toString();
    }

    public static String extensionOf(String path) {
        int nDot = path.lastIndexOf(StringDecoder.decode(""));
        if (nDot < 0) {
            return null;
        }

        String kExt = path.substring(nDot + 1);
        kExt = kExt.toUpperCase();

        return kExt;
    }

    static void register(String kExt, int nType, String kName) {
        typeMap.put(kExt, new TypeInfo(nType, kName));
        codeMap.put(kName, new Integer(nType));
    }

    static class TypeInfo {
        TypeInfo(int nCode, String kName) {
            code = nCode;
            name = kName;
        }

        int code;
        String name;
    }
}
