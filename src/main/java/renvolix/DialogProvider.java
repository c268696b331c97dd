package renvolix;

import android.app.Dialog;

import java.lang.ref.WeakReference;

import nox.a.BasePromptActivity;

public abstract class DialogProvider {
    public DialogCallback2 confirmCallback;
    public DialogCallback2 cancelCallback;
    public DialogActionHandler actionHandler;
    public final boolean autoShow;
    public final boolean cancelable;
    public final long createdAt;
    public static WeakReference activeRef;

    public abstract Dialog createDialog(BasePromptActivity activity, ApkInfo info);

    public DialogProvider(boolean cancelable) {
        this.createdAt = System.currentTimeMillis();
        this.cancelable = cancelable;
        this.autoShow = true;
    }

    static {
        activeRef = new WeakReference<>(null);
    }
}
