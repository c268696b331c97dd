package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.r;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b {
    
    private final String a_4;
    private final String c;
    private final List<g> b;
    private final Set<j_2> d;

    private b(String type, List<g> attributes, String text, Set<j_2> trackers) {
        this.a_4 = type;
        this.b = attributes;
        this.c = text;
        this.d = trackers;
    }

    public static b a(final r root, final e ctx, final com.applovin.impl.sdk.m sdk) {
        try {
            final Map<String, String> props = root.b();
            final String type = props.get(StringDecoder.decode(""));

            r textNode = root.c(StringDecoder.decode(""));
            final String text = (textNode != null) ? textNode.c() : null;
            
            final List<r> nodes = root.a(StringDecoder.decode(""));
            final List<g> attributes = new ArrayList<>(nodes.size());
            
            for (final r prop : nodes) {
                final g attribute = g.a(prop, sdk);

                if (attribute != null) {
                    attributes.add(attribute);
                }
            }
            
            final Map<String, Set<j_2>> trackerMap = new HashMap<>();
            l.a(root, trackerMap, ctx, sdk);
            final Set<j_2> trackers = trackerMap.get(StringDecoder.decode(""));

            return new b(type, attributes, text, trackers);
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

    public List<g> b() {
        return b;
    }

    public String c() {
        return c;
    }

    public Set<j_2> d() {
        return d;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final b that = (b) o;

        if (a_4 != null ? !a_4.equals(that.a_4) : that.a_4 != null) return false;
        if (b != null ? !b.equals(that.b) : that.b != null) return false;
        if (c != null ? !c.equals(that.c) : that.c != null) return false;
        return d != null ? d.equals(that.d) : that.d == null;
    }

    @Override
    public int hashCode() {
        int result = a_4 != null ? a_4.hashCode() : 0;
        result = 31 * result + (b != null ? b.hashCode() : 0);
        result = 31 * result + (c != null ? c.hashCode() : 0);
        result = 31 * result + (d != null ? d.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + a_4 + '\'' +
                StringDecoder.decode("") + b + '\'' +
                StringDecoder.decode("") + c + '\'' +
                StringDecoder.decode("") + d + '\'' +
                '}';
    }
}
