/*
 * Builds an UpdateDialog from an ApkInfo by filling in the title, the content and a confirm
 * button, and adding an exit button only when the info allows exiting. The built dialog is kept in
 * a static field. The main-thread TaskHandler of kind 4 later uses that field to show download
 * progress and to dismiss the dialog. If the shared dispatcher has an image loader, the picture is
 * loaded asynchronously into the dialog's image view.
 */
package renvolix;

import android.view.View;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.garrilia.story.android.R;

import nox.a.BasePromptActivity;

public final class ExitDialogProvider extends DialogProvider {
    /**
     * Holds the last dialog built and is overwritten by each createDialog call. TaskHandler kind 4
     * reads it for messages 666 and 250.
     */
    public static UpdateDialog dialog;
    /**
     * Kind 4 on the main looper, so the progress and dismiss updates from TaskHandler touch the
     * dialog's views on the UI thread.
     */
    public static final TaskHandler mainHandler = new TaskHandler(4, Looper.getMainLooper());

    @Override
    public final Dialog createDialog(BasePromptActivity basePromptActivity, ApkInfo apkInfo) {
        final Context applicationContext = basePromptActivity.getApplicationContext();
        UpdateDialog updateDialog = new UpdateDialog(basePromptActivity);
        String str = apkInfo.title;
        TextView textView = updateDialog.titleView;
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        String str2 = apkInfo.content;
        updateDialog.contentView.setText(str2);
        String str3 = apkInfo.buttonText;
        UpdateConfirmListener dismissListener = new UpdateConfirmListener(2, this, applicationContext);
        Button button = updateDialog.positiveButton;
        button.setVisibility(View.VISIBLE);
        button.setText(str3);
        button.setTextColor(updateDialog.accentColor);
        button.setOnClickListener(new ActionClickListener(5, updateDialog, dismissListener));
        // When exiting is not allowed, the negative button is left as the dialog created it, so
        // only the confirm action is wired.
        if (apkInfo.canExit()) {
            ExitListener exitListener = new ExitListener(basePromptActivity, 2);
            String string = updateDialog.getContext().getString(R.string.app_dialog_exit);
            Button button2 = updateDialog.negativeButton;
            button2.setVisibility(View.VISIBLE);
            button2.setText(string);
            button2.setOnClickListener(new ActionClickListener(4, updateDialog, exitListener));
        }
        // Stored before the image load starts, so progress messages can reach the dialog even
        // while the picture is still loading.
        dialog = updateDialog;
        AppContainer actionReceiver = AppContainer.instance;
        TaskDispatcher installReferrerReceiver = actionReceiver.dispatcher;
        // getClass() throws NullPointerException here if the dispatcher is null, stopping before
        // the loader is read.
        installReferrerReceiver.getClass();
        ImageLoader2 imageLoader = installReferrerReceiver.getGlideInstance();
        // Without an image loader, the image view is left as is and the dialog is still returned.
        if (imageLoader != null) {
            imageLoader.load(basePromptActivity, apkInfo.imageUrl, new AdLoadCallback(this, basePromptActivity, apkInfo, updateDialog.imageView));
        }
        return updateDialog;
    }

    public ExitDialogProvider(boolean cancelable) {
        super(cancelable);
    }
}
