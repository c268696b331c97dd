/*
 * Zero-argument function that, when invoked, asks ServiceLocator for the service of class
 * network.r for the Context it stored at construction.
 */
package com.vungle.ads.internal.task;

import android.content.Context;

import com.vungle.ads.internal.ServiceLocator;

import renvolix.ZeroArgFunction;
import kotlin.jvm.internal.Lambda;

public final class k extends Lambda implements ZeroArgFunction {
    public final Context a;

    public k(Context context) {
        super(0);
        a = context;
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.d.a(a).getService(com.vungle.ads.internal.network.r.class);
    }
}
