package com.nox;

import android.content.Context;

import renvolix.ApkInfo;

/**
 * Handles an offered update for one trigger (its label): the check whether to act on it, then the
 * work (prompt, notification, install) of each subclass. The request id is the time the handler was
 * made, reported with its events.
 */
public abstract class UpdateHandler {

    protected final Context context;
    private final String label;
    private final long requestId;

    public UpdateHandler(Context context, String label) {
        this.context = context;
        this.label = label;
        this.requestId = System.currentTimeMillis();
    }

    public final String getLabel() {
        return label;
    }

    public final long getRequestId() {
        return requestId;
    }

    /** Acts on the update when tryHandle allows it. */
    public final void handle(ApkInfo info) {
        if (tryHandle(info)) {
            handleUpdate(info);
        }
    }

    /** Whether to act: a valid package that is newer than the installed one. */
    protected boolean tryHandle(ApkInfo info) {
        return info != null && info.isReady();
    }

    public abstract void handleUpdate(ApkInfo info);
}
