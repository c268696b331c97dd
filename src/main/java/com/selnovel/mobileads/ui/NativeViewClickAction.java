package com.selnovel.mobileads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeViewClickAction extends Lambda implements Function0 {
    public final Function0<Unit> block;

    public NativeViewClickAction(Function0<Unit> block) {
        super(0);
        this.block = block;
    }

    public final void runBlock() {
        block.invoke();
    }

    @Override
    public Object invoke() {
        this.runBlock();
        return Unit.INSTANCE;
    }
}
