package com.garrilia.story.fragment;

import defPackage.SettingsHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SetFlagHandler extends Lambda implements Function1 {

    public static final SetFlagHandler INSTANCE = new SetFlagHandler();

    SetFlagHandler() {
        super(1);
    }

    public final void setFlag(boolean it) {
        SettingsHost.Companion.setExitFlag(it);
    }

    @Override
    public Object invoke(Object p1) {
        setFlag((Boolean) p1);
        return Unit.INSTANCE;
    }
}
