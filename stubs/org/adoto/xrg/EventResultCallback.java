package org.adoto.xrg;

/** Stand-in for the adoto SDK's callback that learns whether a local event broadcast was a match (LocalEventReceiver). */
public interface EventResultCallback {
    void onResult(boolean result);
}
