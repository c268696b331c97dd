package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.r;
import com.applovin.impl.sdk.v;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class c {

    private final List<b> a_4;

    private c(List<b> creatives) {
        this.a_4 = creatives;
    }

    public static c a(final r root, final c hint, final e ctx, final com.applovin.impl.sdk.m sdk) {
        try {
            final List<b> creatives = ((hint != null) ? hint.a() : new ArrayList<>());
            final List<r> nodes = root.a(StringDecoder.decode(""));
            
            for (final r item : nodes) {
                final b creative = b.a(item, ctx, sdk);

                if (creative != null) {
                    creatives.add(creative);
                }
            }

            return new c(creatives);
        }
        catch (Throwable th) {
            if (v.a()) {
                sdk.A().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            }
        }

        return null;
    }

    public List<b> a() {
        return a_4;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof c)) return false;

        final c list = (c) o;
        return a_4.equals(list.a_4);
    }

    @Override
    public int hashCode() {
        return a_4.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + a_4 + '\'' +
                '}';
    }
}
