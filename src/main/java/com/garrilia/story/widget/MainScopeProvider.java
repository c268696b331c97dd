package com.garrilia.story.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


final class MainScopeProvider extends Lambda implements Function0 {
    public static final MainScopeProvider INSTANCE = new MainScopeProvider();

    MainScopeProvider() {
        super(0);
    }

    public final kotlinx.coroutines.CoroutineScope provide() {
        return kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
