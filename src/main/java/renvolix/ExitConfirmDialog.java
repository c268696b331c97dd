/*
 * Builds the update prompt for a BasePromptActivity from the ApkInfo's title, message and button
 * text. The positive button gets an UpdateConfirmListener with mode 2, this provider and the
 * application context.
 */
package renvolix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.garrilia.story.android.R;

import nox.a.BasePromptActivity;

public final class ExitConfirmDialog extends DialogProvider {

  public ExitConfirmDialog(boolean isNotCancel) {
    super(isNotCancel);
  }

  @Override
  public Dialog createDialog(final BasePromptActivity activity, ApkInfo info) {
    final Context context = activity.getApplicationContext();
    AlertDialog.Builder builder =
        new AlertDialog.Builder(
            activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
            .setTitle(info.title)
            .setMessage(info.content)
            .setPositiveButton(info.buttonText, new UpdateConfirmListener(2, this, context));

    // The exit button is added only when the info allows exiting. Its null listener means a click
    // just dismisses the dialog.
    if (info.canExit()) {
      builder.setNegativeButton(R.string.app_dialog_exit,null);
    }

    final Dialog mDialog = builder.create();
    final Window window = mDialog.getWindow();
    // Styling runs only when a window exists: no title bar, a transparent background and the
    // content behind dimmed to 60%.
    if (window != null) {
      window.requestFeature(Window.FEATURE_NO_TITLE);
      window.setBackgroundDrawableResource(android.R.color.transparent);
      window.setDimAmount(0.6F);
    }
    return mDialog;
  }
}
