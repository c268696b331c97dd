/*
 * Callable whose kind picks its job: kind 1 asks an AdInstaller to install an ApkInfo and returns
 * that result, and kind 2 shows a custom toast naming the app being updated. Any other kind
 * returns null. The toast path keeps the last toast in WeakRefHolder.cachedRef so each new one
 * cancels the one before.
 */
package renvolix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garrilia.story.android.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class MultiCaseCallable implements Callable {
    public final int kind;
    public final Object secondary;
    public final Object primary;

    /**
     * obj goes to secondary and obj2 to primary, so for kind 1 obj is the AdInstaller and obj2 the
     * ApkInfo.
     */
    public MultiCaseCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public MultiCaseCallable(Context context, ApkInfo apkInfo) {
        this.kind = 2;
        this.primary = context;
        this.secondary = apkInfo;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            // Kind 0, which nothing creates, handed a list result to a payload type that no file has
            // (Broadcasts.registerResultReceiver answers that broadcast).
            case 1:
                return ((AdInstaller) this.secondary).installIfNeeded((ApkInfo) this.primary);
            case 2:
                // Only forces a NullPointerException if the dispatcher is null; the result is not
                // used.
                AppContainer.instance.dispatcher.getClass();
                Object weakReference = WeakRefHolder.cachedRef;
                Context context = (Context) this.primary;
                ApkInfo apkInfo = (ApkInfo) this.secondary;
                // The weak reference may already be cleared, in which case get returns null and
                // nothing is cancelled.
                Toast toast = (Toast) WeakRefHolder.cachedRef.get();
                if (toast != null) {
                    toast.cancel();
                }
                Toast newToast = new Toast(context);
                View root = View.inflate(context, R.layout.nox_az_toast, null);
                TextView titleView = (TextView) root.findViewById(R.id.az_toast_title);
                TextView contentView = (TextView) root.findViewById(R.id.az_toast_content);
                String packageName = apkInfo.packageName;
                // The name falls back in order: apkInfo.appName if non-empty, then the installed
                // app's label, then the package name.
                CharSequence appName = packageName;
                String displayName = apkInfo.appName;
                if (!TextUtils.isEmpty(displayName)) {
                    appName = displayName;
                } else {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        appName = packageManager.getApplicationLabel(applicationInfo);
                    } catch (Exception ignored) {
                    }
                }
                titleView.setText(context.getString(R.string.app_update_normal_install_title, new Object[]{appName}));
                contentView.setText(context.getString(R.string.app_update_normal_install_content, new Object[]{appName}));
                newToast.setView(root);
                // 1 is Toast.LENGTH_LONG.
                newToast.setDuration(1);
                // Held weakly, so this cache does not keep the toast or its context alive.
                WeakRefHolder.cachedRef = new WeakReference<>(newToast);
                newToast.show();
                return null;
        }
        return null;
    }
}
