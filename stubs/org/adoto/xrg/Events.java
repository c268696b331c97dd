package org.adoto.xrg;

/**
 * Stand-in for the adoto SDK's event names (not in the first commit): the broadcast action that
 * asks the app's receivers to flush what they hold (ConfigReceiver sends its snapshot 3 s later).
 */
public final class Events {
    public static final String FLUSH = "org.adoto.xrg.action.FLUSH";
}
