package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.r;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

public class i {
    private String a_4;
    private String b;

    private i() { }

    public static i a(r root, i hint, com.applovin.impl.sdk.m sdk) {
        if (root == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        
        try {
            i result = hint;

            if (result == null) {
                result = new i();
            }
            if (!StringUtils.isValidString(result.a_4)) {
                final String text = root.c();

                if (StringUtils.isValidString(text)) {
                    result.a_4 = text;
                }
            }
            if (!StringUtils.isValidString(result.b)) {
                final String url = root.b().get(StringDecoder.decode(""));

                if (StringUtils.isValidString(url)) {
                    result.b = url;
                }
            }
            return result;
        }
        catch (Throwable th) {
            if (v.a()) {
                sdk.A().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof i)) return false;

        final i that = (i) o;

        if (a_4 != null ? !a_4.equals(that.a_4) : that.a_4 != null) return false;
        return b != null ? b.equals(that.b) : that.b == null;
    }

    @Override
    public int hashCode() {
        int result = a_4 != null ? a_4.hashCode() : 0;
        result = 31 * result + (b != null ? b.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + a_4 + '\'' +
                StringDecoder.decode("") + b + '\'' +
                '}';
    }
}
