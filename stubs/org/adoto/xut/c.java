package org.adoto.xut;

import java.util.concurrent.Executor;

/** Stand-in for the adoto SDK's user-tag module (not in the first commit): it keeps the executor and settings that EventManager.start hands it. */
public final class c {
    public static Executor executor;
    public static org.adoto.xrg.c settings;

    public static void a(Executor value) {
        executor = value;
    }

    public static void a(org.adoto.xrg.c value) {
        settings = value;
    }
}
