package com.garrilia.story.base.util;

import renvolix.AdjustTracker;

/** Records a user action (an export's start) as the make-story editor does: an Adjust event by its token. */
public final class ActionRecorder {
    public static final ActionRecorder INSTANCE = new ActionRecorder();

    private ActionRecorder() {
    }

    public final void record(String token) {
        AdjustTracker.trackEvent(token);
    }
}
