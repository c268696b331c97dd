package com.applovin.impl.a;

import android.net.Uri;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.r;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class d {
    private int a_4, b;
    
    private Uri c;
    private h d;
    
    private Set<j_2> e = new HashSet<>();
    private Map<String, Set<j_2>> f = new HashMap<>();
    
    private d() { }

    public static d a(final r root, final d hint, final e ctx, final com.applovin.impl.sdk.m sdk) {
        if (root == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        
        try {
            d result = hint;

            if (result == null) {
                result = new d();
            }

            int width = 0, height = 0;

            if (result.a_4 == 0 && result.b == 0) {
                width = StringUtils.parseInt(root.b().get(StringDecoder.decode("")));
                height = StringUtils.parseInt(root.b().get(StringDecoder.decode("")));

                if (width > 0 && height > 0) {
                    result.a_4 = width;
                    result.b = height;
                }
            }

            result.d = h.a(root, result.d, sdk);

            if (result.c == null) {
                final r videoUriNode = root.b(StringDecoder.decode(""));
                if (videoUriNode != null) {
                    String uri = videoUriNode.c();
                    if (StringUtils.isValidString(uri)) {
                        result.c = Uri.parse(uri);
                    }
                }
            }

            l.a(root.a(StringDecoder.decode("")), result.e, ctx, sdk);
            l.a(root, result.f, ctx, sdk);
            return result;
        }
        catch (Throwable th) {
            if (v.a()) {
                sdk.A().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
        }

        return null;
    }

    public Uri a() {
        return c;
    }

    public h b() {
        return d;
    }

    public Set<j_2> c() {
        return e;
    }

    public Map<String, Set<j_2>> d() {
        return f;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof d)) return false;

        final d that = (d) o;

        if (a_4 != that.a_4) return false;
        if (b != that.b) return false;
        if (c != null ? !c.equals(that.c) : that.c != null) return false;
        if (d != null ? !d.equals(that.d) : that.d != null) return false;
        if (e != null ? !e.equals(that.e) : that.e != null) return false;
        return f != null ? f.equals(that.f) : that.f == null;
    }

    @Override
    public int hashCode() {
        int result = a_4;
        result = 31 * result + b;
        result = 31 * result + (c != null ? c.hashCode() : 0);
        result = 31 * result + (d != null ? d.hashCode() : 0);
        result = 31 * result + (e != null ? e.hashCode() : 0);
        result = 31 * result + (f != null ? f.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + a_4 +
                StringDecoder.decode("") + b +
                StringDecoder.decode("") + c +
                StringDecoder.decode("") + d +
                StringDecoder.decode("") + e +
                StringDecoder.decode("") + f +
                '}';
    }
}
