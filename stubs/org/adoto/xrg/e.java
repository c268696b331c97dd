package org.adoto.xrg;

/** Stand-in for the adoto SDK's settings that start something of their own (n) once the SDK is set up. */
public class e extends c {
    public boolean started;

    public void n() {
        started = true;
    }
}
