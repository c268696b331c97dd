package org.hercules.prm;

import android.os.Handler;
import android.os.Looper;

import renvolix.PermissionHelper;

/**
 * The requester's end of PermissionService's answer: hands the granted or denied permissions to the
 * helper's callback on the main thread.
 */
public final class ResultCallbackStub extends IResultCallback.Stub {
    private final PermissionHelper helper;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ResultCallbackStub(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(String[] permissions) {
        handler.post(() -> {
            if (helper.callback != null) {
                helper.callback.onSuccess(permissions);
            }
        });
    }

    @Override
    public void deny(String[] permissions) {
        handler.post(() -> {
            if (helper.callback != null) {
                helper.callback.onFailure(permissions);
            }
        });
    }
}
