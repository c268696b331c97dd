package com.garrilia.story.transition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class DefaultTransitionsProvider extends Lambda  implements Function0 {

    public static final DefaultTransitionsProvider INSTANCE = new DefaultTransitionsProvider();

    DefaultTransitionsProvider() {
        super(0);
    }

    public final List<TripleKey> getTransitions() {
        return TransitionManager.getAllTransitions(TransitionManager.INSTANCE);
    }

    @Override
    public Object invoke() {
        return this.getTransitions();
    }
}
