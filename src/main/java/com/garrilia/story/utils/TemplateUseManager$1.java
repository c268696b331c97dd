/*
 * A lifecycle observer for the manager's activity that detaches itself on the first event it
 * receives. Only when that event is ON_DESTROY does it dismiss the manager's four dialogs and
 * clear its six callbacks.
 */
package com.garrilia.story.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import renvolix.TemplateUseManager;
import renvolix.DialogUtils;

public final class TemplateUseManager$1 implements LifecycleEventObserver {
    public final TemplateUseManager this$0;

    public TemplateUseManager$1(TemplateUseManager templateUseManager) {
        this.this$0 = templateUseManager;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        TemplateUseManager manager = this.this$0;
        // Removal happens for every event type, so the cleanup below runs only if ON_DESTROY is
        // the first event delivered to this observer.
        manager.activity.getLifecycle().removeObserver(this);
        if (event == Lifecycle.Event.ON_DESTROY) {
            DialogUtils.dismissDialog(manager.loadingDialog);
            DialogUtils.dismissDialog(manager.sdHdDialog);
            DialogUtils.dismiss(manager.confirmDialog);
            DialogUtils.dismissDialog(manager.rewardDialog);
            // Clearing the callbacks drops the manager's references to the handlers the screen
            // installed.
            manager.onUseCallback = null;
            manager.onPaidCallback = null;
            manager.onExportCallback = null;
            manager.exportCallback = null;
            manager.useCallback = null;
            manager.onCancelCallback = null;
        }
    }
}
