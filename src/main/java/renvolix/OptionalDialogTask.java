package renvolix;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilia.story.dialog.NotificationPermissionDialog;
import com.garrilia.story.dialog.NotificationSettingsOpener;
import com.garrilia.story.dialog.PromptConstants;
import com.garrilia.story.helper.task.BaseTask;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptionalDialogTask extends BaseTask {

    private boolean allowCancel;

    public OptionalDialogTask(int priority, boolean allowCancel) {
        super(priority);
        this.allowCancel = allowCancel;
    }

    // Bit 0 of the mask selects the default priority.
    public OptionalDialogTask(int priority, boolean allowCancel, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 999 : priority, allowCancel);
    }

    @Override
    public void doTaskWork(final AppCompatActivity activity) {
        if (PromptConstants.Companion.shouldShowPrompt((Activity) activity, allowCancel)) {
            NotificationPermissionDialog dialog = new NotificationPermissionDialog((Activity) activity, new NotificationPermissionDialog.NotificationDialogListener() {
                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onPositiveClick() {
                    NotificationSettingsOpener.openNotificationSettings((Activity) activity);
                }

                @Override
                public void onBackPressed() {

                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    OptionalDialogTask.onDialogDismissed(OptionalDialogTask.this, dialogInterface);
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    private static final void onDialogDismissed(OptionalDialogTask task, DialogInterface it) {
        task.finish();
    }
}
