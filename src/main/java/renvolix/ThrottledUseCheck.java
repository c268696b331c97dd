/*
 * Decides whether an APK entry may be prompted now, and then launches the prompt or the install.
 * installIfNeeded adds time limits on top of the parent's check: one hour since first use unless
 * the entry is forced, then a per-entry wait read from cross-process storage under the nox name.
 * That wait is 15 minutes for forced entries; other entries need one hour and a stored count below
 * 4. launchInstall opens BasePromptActivity, and startDefaultInstall installs at once only when an
 * activity is counted or flag 256 is set.
 */
package renvolix;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import nox.a.BasePromptActivity;

public final class ThrottledUseCheck extends ApkInstallAction {

    @Override // renvolix.ApkInstallAction
    public final boolean installIfNeeded(ApkInfo apkInfo) {
        boolean eligible = super.installIfNeeded(apkInfo);
        String packageName = apkInfo.packageName;
        String versionName = apkInfo.versionName;
        if (eligible) {
            boolean forced = apkInfo.isForced();
            // A missing value defaults to 0, so the elapsed time becomes the full clock value and
            // the one-hour gate passes.
            long firstUseTime = AnalyticsStore.getLong("key_first_use_a_l_time", 0L);
            TaskDispatcher installDispatcher2 = AppContainer.instance.dispatcher;
            installDispatcher2.getClass();
            // 3,600,000 ms is one hour; forced entries skip this gate.
            if (forced || System.currentTimeMillis() - firstUseTime > 3600000) {
                boolean flagged = ApkInfo.hasFlag(apkInfo.flags, 16);
                boolean forcedNow = apkInfo.isForced();
                Context context = this.context;
                boolean allowed;
                if (forcedNow) {
                    if (apkInfo.isForced()) {
                        // Forced entries need at least 15 minutes since the stored time.
                        long lastTime = DownloadQuery.getLongCrossProcess(context, "nox", -1L,
                                apkInfo.isForced() ? TextUtils.join("_", Arrays.asList("T_S_F_D", versionName, packageName)) : "");
                        // No stored time, or a non-positive one, allows at once; the key joins
                        // T_S_F_D, versionName and packageName with underscores.
                        if (lastTime <= 0) {
                            allowed = true;
                        } else {
                            long currentTimeMillis = System.currentTimeMillis();
                            TaskDispatcher installDispatcher21 = AppContainer.instance.dispatcher;
                            installDispatcher21.getClass();
                            long elapsed = currentTimeMillis - lastTime;
                            // A negative elapsed time, as after the clock moves back, also allows.
                            // Example: a time stored 10 minutes ago gives 600,000 < 900,000, so
                            // the entry is not allowed.
                            allowed = elapsed < 0 || elapsed >= 900000;
                        }
                    } else {
                        allowed = false;
                    }
                } else if (apkInfo.isForced()) {
                    allowed = false;
                } else {
                    int intCrossProcess = DownloadQuery.getIntCrossProcess(context, "nox", CommonUtils8.buildTag(apkInfo), 0);
                    TaskDispatcher installDispatcher22 = AppContainer.instance.dispatcher;
                    installDispatcher22.getClass();
                    // The count stored under the buildTag key must be below 4; from 4 on, this
                    // entry is never allowed.
                    if (intCrossProcess < 4) {
                        // Other entries need at least one hour since the stored time.
                        long lastTime = DownloadQuery.getLongCrossProcess(context, "nox", -1L, TextUtils.join("_", Arrays.asList("T_S_D", versionName, packageName)));
                        if (lastTime <= 0) {
                            allowed = true;
                        } else {
                            long currentTimeMillis = System.currentTimeMillis();
                            TaskDispatcher installDispatcher23 = AppContainer.instance.dispatcher;
                            installDispatcher23.getClass();
                            long elapsed = currentTimeMillis - lastTime;
                            allowed = elapsed < 0 || elapsed >= 3600000;
                        }
                    } else {
                        allowed = false;
                    }
                }
                // Even when allowed, an entry that is neither forced nor carries flag 16 gets
                // false.
                if ((forced | flagged) && allowed) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // renvolix.ApkInstallAction
    public final void launchInstall(Context context, ApkInfo apkInfo, PendingIntent pendingIntent, Predicate2 predicate2) {
        // The result callback wraps the entry with mode 1, and key is the tag held by
        // ApkInstallAction.
        ContextPredicate resultCallback2 = new ContextPredicate(apkInfo, 1);
        String actionTag = key;
        BasePromptActivity.launch(context, apkInfo, actionTag, predicate2, resultCallback2);
    }

    @Override // renvolix.ApkInstallAction
    public final void startDefaultInstall(ApkInfo apkInfo) {
        boolean active = ActivityTracker2.counter.get() > 0;
        // Flag 256 lets the install go ahead even when no active activity is counted.
        boolean flagged = ApkInfo.hasFlag(apkInfo.flags, 256);
        if (!active && !flagged) {
            // Deferred until an activity is tracked.
            ActivityTracker2.items.add(new DeferredTask3(this, apkInfo));
        } else {
            super.startInstall(this.context, apkInfo);
        }
    }

    public ThrottledUseCheck(Context context, String str) {
        super(context, str);
    }
}
