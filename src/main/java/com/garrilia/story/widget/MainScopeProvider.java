package com.garrilia.story.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.al;
import kotlinx.coroutines.am;

final class MainScopeProvider extends Lambda implements Function0 {
    public static final MainScopeProvider INSTANCE = new MainScopeProvider();

    MainScopeProvider() {
        super(0);
    }

    public final al provide() {
        return am.a();
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
