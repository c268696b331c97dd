package com.veltatix.cutsame.activity;

import com.garrilia.story.bean.EditorClip;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InPointComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(Long.valueOf(((EditorClip) t).getInPoint()), Long.valueOf(((EditorClip) t2).getInPoint()));
    }
}
