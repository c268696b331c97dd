package com.garrilia.story.zennovik.util;

import kotlin.comparisons.ComparisonsKt;
import renvolix.TextStickerLayer;

import java.util.Comparator;

public final class LayerOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Float.valueOf(((TextStickerLayer) first).getStartTime()), Float.valueOf(((TextStickerLayer) second).getStartTime()));
    }
}
