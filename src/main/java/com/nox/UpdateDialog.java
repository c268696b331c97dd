package com.nox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import renvolix.ApkInfo;

/**
 * An update prompt: shows a dialog for the offered package and runs the handlers set for its
 * buttons and for its showing. Its created time identifies it in the reported events.
 */
public interface UpdateDialog {
    long getCreatedTime();

    Dialog show(Activity activity, ApkInfo info);

    void setConfirmHandler(ActionHandler<Context> handler);

    void setExtraHandler(ActionHandler<Context> handler);

    void setCancelHandler(ActionHandler<Context> handler);

    void setShowHandler(ActionHandler<Context> handler);
}
