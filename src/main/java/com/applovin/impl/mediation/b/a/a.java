package com.applovin.impl.mediation.b.a;

import com.applovin.impl.sdk.utils.l;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import com.garrilia.story.android.StringDecoder;

public class a {

    private final l<Integer> a_4 = new l<>();
    private final TreeSet<Integer> b = new TreeSet<>();
    private final Map<Integer, MaxAd> c = new HashMap<>();
    private int d, e;

    public a(MaxAdPlacerSettings settings) {
        a(settings);
    }

    // Counts the fixed positions ahead of index i; unless inclusive, positions reached while shifting past them count too.
    private int a(int i, boolean inclusive) {
        int index = a_4.d(i);
        int j = i + index;
        if (!inclusive) {
            while (index < a_4.size() && j >= a_4.a(index)) {
                index++;
                j++;
            }
        }
        return index;
    }

    private void a(MaxAdPlacerSettings settings) {
        if (!settings.hasValidPositioning()) {
            v.i(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        a_4.addAll(settings.getFixedPositions());
        if (settings.isRepeatingEnabled()) {
            int repeatingInterval = settings.getRepeatingInterval();
            if (a_4.isEmpty()) {
                a_4.a(Integer.valueOf(repeatingInterval - 1));
            }
            int position = a_4.a();
            // Keeps adding positions one interval apart until the maximum ad count is reached.
            for (int i = position + repeatingInterval; a_4.size() < settings.getMaxAdCount(); i += repeatingInterval) {
                a_4.a(Integer.valueOf(i));
            }
        }
    }

    private void c(int oldPosition, int newPosition) {
        if (c.containsKey(oldPosition)) {
            c.put(newPosition, c.get(oldPosition));
            b.add(newPosition);
            c.remove(oldPosition);
            b.remove(oldPosition);
        }
    }

    public int a() {
        int nextEmptyPosition = d;

        if (nextEmptyPosition == -1 || e == -1) return -1;

        for (int i = nextEmptyPosition; i <= e; i++) {
            if (a(i) && !b(i)) {
                return i;
            }
        }

        return -1;
    }

    public void a(int start, int end) {
        d = start;
        e = end;
    }

    public void a(MaxAd ad, int position) {
        c.put(position, ad);
        b.add(position);
    }

    public void a(Collection<Integer> positions) {
        for (Integer position : positions) {
            c.remove(position);
            b.remove(position);
        }
    }

    public boolean a(int position) {
        return a_4.contains(position);
    }

    public Collection<Integer> b() {
        return new TreeSet<>(b);
    }

    public void b(int fromIndex, int toIndex) {
        i(fromIndex);
        h(toIndex);
    }

    public boolean b(int position) {
        return b.contains(position);
    }

    public MaxAd c(int position) {
        return c.get(position);
    }

    public void c() {
        c.clear();
        b.clear();
    }

    public Collection<Integer> d(int startPosition) {
        return new TreeSet<>(b.tailSet(startPosition, false));
    }

    public int e(int index) {
        if (index == 0) return 0;
        return index + a(index - 1, false);
    }

    public int f(int position) {
        return position + a(position, false);
    }

    public int g(int position) {
        if (a(position)) return -1;
        return position - a(position, true);
    }

    public void h(int position) {
        int index = a_4.c(position);
        for (int i = a_4.size() - 1; i >= index; i--) {
            int fixedPosition = a_4.a(i);
            int newPos = fixedPosition + 1;
            c(fixedPosition, newPos);
            a_4.a(i, newPos);
        }
    }

    public void i(int position) {
        int index = a_4.c(position);
        if (a(position)) {
            c.remove(position);
            b.remove(position);
            a_4.b(index);
        }

        for (int i = index; i < a_4.size(); i++) {
            int fixedPosition = a_4.a(i);
            int newPos = fixedPosition - 1;
            c(fixedPosition, newPos);
            a_4.a(i, newPos);
        }
    }
}
