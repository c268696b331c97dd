package com.nox;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import renvolix.ContextUtils;

/**
 * Hands a result to the context it was made with, or to another activity when that context is
 * gone; subclasses say what the result does in dispatch.
 */
public abstract class ResultTask<T> {

    private final WeakReference<Context> contextRef;

    public ResultTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public boolean isAttached() {
        return ContextUtils.isValid(contextRef.get());
    }

    public void deliver(T data) {
        Context context = contextRef.get();
        if (ContextUtils.isValid(context)) {
            dispatch(context, data);
        }
    }

    public void deliverTo(Activity activity, T data) {
        if (ContextUtils.isValid(activity)) {
            dispatch(activity, data);
        }
    }

    protected abstract void dispatch(Context context, Object data);
}
