package org.zenlatec.analytics;

/**
 * The analytics SDK's config keys that the event sender reads (EventSender2). Their names are not
 * in the first commit, so each is empty, as the hidden keys are.
 */
public final class ConfigKeys {
    public static final String EVENT_SWITCH = "";
}
