package renvolix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.nox.ActionHandler;
import com.nox.UpdateDialog;
import com.nox.UpdateEventListener;

import java.lang.ref.WeakReference;


/**
 * AbstractUpdateDialog - abstract class of update dialog
 */
abstract class AbstractUpdateDialog implements UpdateDialog {

    private static WeakReference<Dialog> currentDialog = new WeakReference<Dialog>(null);
    private final boolean autoDismissPrevious;
    private final boolean keepReference;
    private long createdTime;
    private ActionHandler<Context> confirmCallback;
    private ActionHandler<Context> extraCallback;
    private ActionHandler<Context> cancelCallback;
    private ActionHandler<Context> showCallback;

    public AbstractUpdateDialog(boolean autoDismissPrevious, boolean keepReference) {
        createdTime = System.currentTimeMillis();
        this.autoDismissPrevious = autoDismissPrevious;
        this.keepReference = keepReference;
    }

    protected abstract Dialog createDialog(Activity activity, ApkInfo item);

    @Override
    public final long getCreatedTime() {
        return createdTime;
    }

    @Override
    public final Dialog show(final Activity activity, final ApkInfo appInfo) {

        final Context context = activity.getApplicationContext();
        final Dialog dialog = createDialog(activity, appInfo);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                UpdateEventListener callback = UpdateManager.getInstance().getConfig().getEventListener();
                if (callback != null) callback.onDialogCancel();
                getCancelHandler().handle(context);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getShowHandler().handle(context);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        if (autoDismissPrevious) {
            Dialog previousDialog = currentDialog.get();
            if (previousDialog != null && previousDialog.isShowing()) {
                try {
                    previousDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
        if (keepReference) {
            currentDialog = new WeakReference<Dialog>(dialog);
        }

        try {
            dialog.show();
        } catch (Exception ignored) {
        }

        return dialog;
    }

    protected DialogInterface.OnClickListener createClickListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UpdateEventListener callback = UpdateManager.getInstance().getConfig().getEventListener();
                if (callback != null) callback.onDialogConfirm();
                getConfirmHandler().handle(context);
            }
        };
    }

    @Override
    public final void setConfirmHandler(ActionHandler<Context> callback) {
        confirmCallback = callback;
    }

    protected final ActionHandler<Context> getConfirmHandler() {
        return confirmCallback;
    }

    @Override
    public final void setExtraHandler(ActionHandler<Context> callback) {
        extraCallback = callback;
    }

    protected final ActionHandler<Context> getCancelHandler() {
        return cancelCallback;
    }

    @Override
    public final void setCancelHandler(ActionHandler<Context> callback) {
        cancelCallback = callback;
    }

    protected final ActionHandler<Context> getShowHandler() {
        return showCallback;
    }

    @Override
    public final void setShowHandler(ActionHandler<Context> callback) {
        showCallback = callback;
    }
}
