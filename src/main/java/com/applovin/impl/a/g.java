package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.r;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

public class g {
    
    private final String a_4;
    private final String b;

    private g(final String name, final String value) {
        this.a_4 = name;
        this.b = value;
    }

    public static g a(final r root, final com.applovin.impl.sdk.m sdk) {
        if (root == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        
        try {
            String name = root.b().get(StringDecoder.decode(""));
            String value = root.c();

            return new g(name, value);
        }
        catch (Throwable th) {
            if (v.a()) {
                sdk.A().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
        }

        return null;
    }

    public String a() {
        return a_4;
    }

    public String b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final g that = (g) o;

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
