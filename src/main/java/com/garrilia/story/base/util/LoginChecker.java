package com.garrilia.story.base.util;

import renvolix.ClickThrottle;

/**
 * The guard that a tap handler passes before it acts (the make-same screen's clip, watermark and export
 * taps, the draft list's item): ClickThrottle's, a second tap within its interval is dropped.
 */
public final class LoginChecker {
    private LoginChecker() {
    }

    public static boolean check() {
        return ClickThrottle.canTrigger();
    }
}
