package renvolix;

import android.app.Activity;

import com.garrilia.story.dialog.NotificationPermissionDialog;
import com.garrilia.story.dialog.NotificationSettingsOpener;

/**
 * One object standing for several holders; kind picks the role. Kind 23 is a named marker
 * (kotlinx.coroutines' internal Symbol): it only prints its name. Kind 14 answers the start-up
 * notification prompt of the activity it holds: its positive button opens the notification
 * settings.
 */
public final class TypedHolder implements NotificationPermissionDialog.NotificationDialogListener {
    public final int kind;
    public Object value;
    /** The error listener that the ad this holder serves sets (kind 17, RewardVideoAdWrapper's show listener). */
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> errorListener;

    /** Hands an ad's error to the listener the holder keeps. */
    public final void handleEvent(Object error) {
        if (this.errorListener != null) {
            this.errorListener.invoke(error);
        }
    }

    public TypedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onPositiveClick() {
        if (kind == 14) {
            NotificationSettingsOpener.openNotificationSettings((Activity) value);
        }
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public String toString() {
        if (kind == 23) {
            return "<" + value + ">";
        }
        return super.toString();
    }
}
