package com.garrilia.story.fragment;

import defPackage.SettingsHost;

import g.aa;
import g.f.b.n_2;

final class SetFlagHandler extends n_2 implements g.f.a.b_2 {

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
        return aa.a;
    }
}
