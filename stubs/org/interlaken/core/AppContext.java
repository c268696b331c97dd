package org.interlaken.core;

import android.content.Context;

/** Stand-in for the interlaken device library's context holder: the app's context. */
public final class AppContext {
    public static Context getContext() {
        return renvolix.AppContext2.getContext();
    }
}
