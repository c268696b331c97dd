package com.garrilia.story.zennovik.util;

import kotlin.comparisons.ComparisonsKt;
import renvolix.TextLayoutItem;

import java.util.Comparator;

public final class LayerOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Float.valueOf(((TextLayoutItem) first).getOffsetX2()), Float.valueOf(((TextLayoutItem) second).getOffsetX2()));
    }
}
