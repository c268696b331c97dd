package com.iab.omid.library.applovin;

/**
 * The Open Measurement library's settings that its logger reads: logging is off unless switched on.
 */
public final class OmidConfig {
   public static boolean loggingEnabled = false;
}
