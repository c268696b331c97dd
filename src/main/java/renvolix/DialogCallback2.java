/*
 * Predicate wrapper around an inner predicate for a dialog offering an APK. It runs the inner test
 * on a Context and sends an event bundle whose action is install or cancel, with result 1 when the
 * inner test passed. The constructor used decides the branch: the one taking ApkInfo first builds
 * the install variant (kind 0), the other builds the cancel variant (kind 1). The inner result is
 * returned unchanged.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

public final class DialogCallback2 implements Predicate2 {
    public final int kind;
    public final Predicate2 inner;
    public final long id;
    public final String trigger;
    public final String channel;
    public final String label;
    public final ApkInfo config;

    public DialogCallback2(ApkInfo apkInfo, Predicate2 inner, String trigger, long id, String channel, String label) {
        this.kind = 0;
        this.config = apkInfo;
        this.inner = inner;
        this.trigger = trigger;
        this.id = id;
        this.channel = channel;
        this.label = label;
    }

    public DialogCallback2(Predicate2 inner, long id, String trigger, String channel, String label, ApkInfo apkInfo) {
        this.kind = 1;
        this.inner = inner;
        this.id = id;
        this.trigger = trigger;
        this.channel = channel;
        this.label = label;
        this.config = apkInfo;
    }

    @Override
    public final boolean test(Object obj) {
        boolean result;
        // Cancel path: only runs the inner test and reports its outcome.
        if (this.kind != 0) {
            Context context = (Context) obj;
            result = this.inner.test((Object) context);
            ApkInfo apkInfo = this.config;
            int versionCode = apkInfo.versionCode;
            String packageName = apkInfo.packageName;
            int state = ApkInfo.stateOf(context);
            EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(this.id, this.trigger, this.channel, "dialog", "cancel", result ? 1 : 0, this.label, versionCode, packageName, state), true);
        } else {
            Context context = (Context) obj;
            // Stamps the current time under a key derived from the package name before the inner
            // test runs.
            DownloadQuery.putLongCrossProcess(context, AppUtils6.toVqKey(this.config.packageName), System.currentTimeMillis(), "it");
            result = this.inner.test((Object) context);
            if (this.config.isValid()) {
                String str = this.trigger;
                // For auto or pending triggers on a valid config, a second timestamp is stored
                // under nox, labelled by joining T_S_F_D, the package name and the app name;
                // package p and name N give T_S_F_D_p_N.
                if ("auto".equals(str) || "pending".equals(str)) {
                    str = this.config.isValid() ? TextUtils.join("_", Arrays.asList(new String[]{"T_S_F_D", this.config.packageName, this.config.appName})) : "";
                    DownloadQuery.putLongCrossProcess(context, "nox", System.currentTimeMillis(), str);
                }
            }
            int versionCode = this.config.versionCode;
            String packageName = this.config.packageName;
            int state = ApkInfo.stateOf(context);
            EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(this.id, this.trigger, this.channel, "dialog", "install", result ? 1 : 0, this.label, versionCode, packageName, state), true);
        }
        return result;
    }
}
