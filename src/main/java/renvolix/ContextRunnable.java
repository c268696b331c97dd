package renvolix;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextRunnable implements Runnable {
    private final WeakReference<Context> contextRef;

    protected abstract void onRunWithContext(Context context);

    public ContextRunnable(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public final void run() {
        Context context = contextRef.get();
        if (!ContextUtils.isValid(context)) {
            return;
        }
        onRunWithContext(context);
    }
}
