package com.selnovel.mobileads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallToActionClickAction extends Lambda implements Function0 {
    public static final CallToActionClickAction INSTANCE = new CallToActionClickAction();

    public CallToActionClickAction() {
        super(0);
    }

    public final void runBlock() {
    }

    @Override
    public Object invoke() {
        this.runBlock();
        return Unit.INSTANCE;
    }
}
