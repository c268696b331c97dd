package com.huawei.updatesdk.service.e;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class b {
    private static final Map<Integer, String> a_4 = new HashMap();
    private int c = 0;

    static {
        a_4.put(1, StringDecoder.decode(""));
        a_4.put(2, StringDecoder.decode(""));
        a_4.put(3, StringDecoder.decode(""));
        a_4.put(4, StringDecoder.decode(""));
        a_4.put(5, StringDecoder.decode(""));
        a_4.put(6, StringDecoder.decode(""));
        a_4.put(7, StringDecoder.decode(""));
        a_4.put(8, StringDecoder.decode(""));
        a_4.put(8, StringDecoder.decode(""));
        a_4.put(9, StringDecoder.decode(""));
        a_4.put(10, StringDecoder.decode(""));
        a_4.put(11, StringDecoder.decode(""));
        a_4.put(12, StringDecoder.decode(""));
    }

    private static b b_3 = new b();

    private b() {
        this.c = c();
        if (this.c == 0) {
            this.c = d();
        }
        com.huawei.updatesdk.a.a.b.a.a.a.a(StringDecoder.decode(""), StringDecoder.decode("") + this.c);
    }

    public static b a() {
        return b_3;
    }

    private String a(String value) {
        String result = "";
        if (!TextUtils.isEmpty(value)) {
            String[] parts = value.split(StringDecoder.decode(""));
            if (parts.length == 2) {
                result = parts[1];
            }
        }
        return result;
    }

    private int c() {
        return com.huawei.updatesdk.a.a.c.a.b.a(StringDecoder.decode(""), 0);
    }

    private int d() {
        String name = a(com.huawei.updatesdk.a.a.c.a.b.a(StringDecoder.decode(""), ""));
        if (!TextUtils.isEmpty(name)) {
            for (Map.Entry<Integer, String> entry : a_4.entrySet()) {
                if (name.equals(entry.getValue())) {
                    return entry.getKey().intValue();
                }
            }
        }
        return 0;
    }

    public int b() {
        return this.c;
    }
}
