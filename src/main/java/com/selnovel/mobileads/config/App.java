package com.selnovel.mobileads.config;

import android.content.Context;

/** Keeps the application context that the SDK was set up with. */
public final class App {
    public static final Companion Companion = new Companion();

    private static Context context;

    public static final class Companion {
        public final void setUp(Context context) {
            App.context = context.getApplicationContext();
        }

        public final Context getContext() {
            return App.context;
        }
    }
}
