package org.adoto.xrg;

/**
 * Stand-in for the adoto SDK's settings (not in the first commit), as renvolix.EventManager.init
 * takes them: which parts of the SDK's start run (t: its notification channels, i: the list sync,
 * q: the network and carrier ids, m: without the ad-tracking start) and the ad-tracking ids
 * (c, d, e). The stand-in's settings turn each part off.
 */
public class c {
    public boolean t() {
        return false;
    }

    public boolean i() {
        return false;
    }

    public boolean q() {
        return false;
    }

    public boolean m() {
        return true;
    }

    public String c() {
        return "";
    }

    public String d() {
        return "";
    }

    public String e() {
        return "";
    }
}
