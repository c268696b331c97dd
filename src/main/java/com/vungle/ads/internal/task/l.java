/*
 * Job handler whose a(...) obtains the network.r service through a lazy built on k, calls its b()
 * method and returns 0.
 */
package com.vungle.ads.internal.task;

import android.content.Context;
import android.os.Bundle;

import com.vungle.ads.internal.util.PathProvider;

import renvolix.Lazies;
import renvolix.LazyMode;

public final class l implements c {
    public final Context a;

    public l(Context context, PathProvider pathProvider) {
        this.a = context;
    }

    @Override
    public final int a(Bundle bundle, g scheduler) {
        Context context = this.a;
        k serviceProvider = new k(context);
        ((com.vungle.ads.internal.network.r) Lazies.lazy(LazyMode.SYNCHRONIZED, serviceProvider).getValue()).b();
        return 0;
    }
}
