package org.adoto.settings;

/**
 * Stand-in for the adoto SDK's settings (not in the first commit): the broadcast action that it
 * sends when its default settings are in place (ConfigReceiver reports the config snapshot then).
 */
public final class SettingsManager {
    public static final String DEFAULT_KEY = "org.adoto.settings.action.DEFAULT";
}
