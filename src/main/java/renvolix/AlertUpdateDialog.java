package renvolix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;


/**
 * AlertUpdateDialog - update dialog with alert
 */
public class AlertUpdateDialog extends AbstractUpdateDialog {

    public AlertUpdateDialog(boolean autoDismissPrevious, boolean keepReference) {
        super(autoDismissPrevious, keepReference);
    }

    @Override
    protected Dialog createDialog(Activity activity, ApkInfo appInfo) {

        final Context context = activity.getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        builder.setTitle(appInfo.title).setMessage(appInfo.content).setPositiveButton(appInfo.buttonText, createClickListener(context));
        appInfo.isForced();
        final AlertDialog dialog = builder.create();
        final Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.6f);
        }
        return dialog;
    }
}
