/*
 * Runs one startup step on an activity, chosen by mode: 0 may show a random VIP discount dialog, 1
 * may show a notification permission prompt, and any other mode launches a StoryCoroutine on the
 * main dispatcher. Both dialog paths read launch counters from MmkvStore, and the notification
 * path also updates them to space out its prompts. When a dialog is shown, its dismiss listener
 * gets a wrapper around this task; when it is not shown, finish is called directly.
 */
package renvolix;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.billing.BillingManager;
import com.garrilia.story.android.R;
import com.garrilia.story.dialog.NotificationPermissionDialog;
import com.garrilia.story.dialog.RandomVipDiscountDialog;
import com.garrilia.story.helper.task.BaseTask;

public final class StartupDialogTask extends BaseTask {
    public final int mode;

    public StartupDialogTask(int priority, int mode) {
        super(priority);
        this.mode = mode;
    }

    private void showDiscountDialog(AppCompatActivity activity) {
        // start_app_count defaults to 1 when unset. The dialog appears only on counts divisible by
        // 4 (4, 8, 12 and so on), and only for users who are neither VIP nor already on a
        // subscribe discount.
        Integer var2 = MmkvStore.getIntOrNull("start_app_count");
        int var3;
        if (var2 != null) {
            var3 = var2.intValue();
        } else {
            var3 = 1;
        }

        BaseApplication application = BaseApplication.instance;
        BillingManager var4 = BillingManager.instance;
        if (!SubHelper.INSTANCE.isVip()
                && !var4.isSubscribeDiscount()
                && (var3 % 4) == 0
        ) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "random_discount");
            RandomVipDiscountDialog var1 = new RandomVipDiscountDialog();
            var1.setArguments(bundle);
            var1.setSourceId(1);
            var1.setOnDismissCallback(new LazyTask(this, 7));
            var1.show(activity.getSupportFragmentManager(), RandomVipDiscountDialog.class.getName());
        } else {
            finish();
        }
    }

    @Override
    public final void doTaskWork(final AppCompatActivity $this$showStartupDialog) {
        switch (this.mode) {
            case 0:
                this.showDiscountDialog($this$showStartupDialog);
                return;
            case 1:
                this.showNotificationDialog($this$showStartupDialog);
                return;
            default:
                CoroutineScopeProvider var2 = CoroutineScopes.createDefaultScope();
                kotlinx.coroutines.CoroutineDispatcher var3 = CoroutineDispatchers.dispatcher;
                CoroutineLauncher.launch(var2, kotlinx.coroutines.Dispatchers.getMain(),
                        new StoryCoroutine(this, $this$showStartupDialog, null, 10), 2);
                return;
        }
    }

    private void showNotificationDialog(AppCompatActivity activity) {
        Integer zero = 0;
        SystemClock.elapsedRealtime();
        // The prompt is reached only if the experiment flag, defaulting to 1, is 1 and
        // notifications are off. When notifications are already on, the refusal count is reset to
        // 0 but the gap is kept.
        if (ExperimentConfig.getInt("8PkQUX7", 1) == 1) {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                int var2 = MmkvStore.getInt("range_of_notification_request", 0);

                long var4 = MmkvStore.getLong("count_of_notification_request", 0L);
                int var6 = MmkvStore.getInt("count_of_refuse_notification_request", 0);
                int refused = var6 + 1;

                // The request count is stored incremented before any branch, so skipped calls
                // still advance it.
                MmkvStore.putValue(1L + var4, "count_of_notification_request");

                // range_of_notification_request is the gap between prompts. A gap of 0 means no
                // prompt has been counted yet, so the prompt shows now and the gap becomes 4.
                if (var2 == 0) {
                    MmkvStore.putValue(4, "range_of_notification_request");
                    MmkvStore.putValue(refused, "count_of_refuse_notification_request");
                } else if (var2 == 4) {
                    // With gap 4, a prompt shows only once the count read exceeds 4, and then the
                    // count restarts at 0; for example, a count read as 5 shows, while 1 through 4
                    // finish. The refusal count rises on every prompt in gaps 0 and 4, and once it
                    // reads 5 or more the gap grows to 9.
                    if (var4 <= (long) var2) {
                        finish();
                        return;
                    }

                    if (var6 >= 5
                            && var6 >= 4) {
                        MmkvStore.putValue(9, "range_of_notification_request");
                    }

                    MmkvStore.putValue(refused, "count_of_refuse_notification_request");
                    MmkvStore.putValue(zero, "count_of_notification_request");
                } else {
                    // For any other gap, such as 9, the prompt shows when the count read reaches
                    // the gap, so after each reset it appears on every tenth call.
                    if (var4 < (long) var2) {
                        finish();
                        return;
                    }

                    MmkvStore.putValue(zero, "count_of_notification_request");
                }

                TypedHolder var7 = new TypedHolder(activity, 14);
                NotificationPermissionDialog var8 = new NotificationPermissionDialog(activity, var7);
                NotificationManagerCompat.from(var8.getContext()).areNotificationsEnabled();
                var8.setOnDismissListener(new DismissDispatcher(this, 0));
                var8.show();
                return;
            }
            MmkvStore.putValue(zero, "count_of_refuse_notification_request");
        }
        finish();
    }
}
