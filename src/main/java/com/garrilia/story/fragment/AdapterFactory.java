package com.garrilia.story.fragment;

import com.garrilia.story.adapter.MemoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda implements Function0 {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final MemoryAdapter create() {
        return new MemoryAdapter();
    }

}
