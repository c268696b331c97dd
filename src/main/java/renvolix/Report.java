package renvolix;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nox.UpdateDialog;
import com.nox.UpdateEventListener;
import com.nox.UpdateListener;
import com.nox.UpdateNotification;

/**
 * The update module's configuration, which the app hands to UpdateManager.init: the members that the
 * module's classes read from UpdateManager.getConfig(). Nothing in the first commit calls init, so no
 * implementation is written.
 */
public interface Report {
    ImageLoader2 getImageLoader();

    /** The downloader of the update's package. */
    AbstractDownloader getDownloader();

    /** True when the app installed the update itself. */
    boolean install(Context context, ApkInfo info);

    UpdateListener getUpdateListener();

    UpdateEventListener getEventListener();

    /** The prompt dialogs; null for the module's own. */
    UpdateDialog createUpdateDialog(Activity activity, ApkInfo info);

    UpdateDialog createReplacingUpdateDialog(Activity activity, ApkInfo info);

    Drawable getDialogImage(Context context);

    boolean shouldShowNotification(Context context, BitmapNotification.NotificationPayload payload);

    UpdateNotification createNotification(BitmapNotification.NotificationPayload payload);

    int getSmallIconRes();

    String getChannel();

    String getStoreUrl();

    /** True when the app opened the address itself. */
    boolean openUrl(Context context, String url);

    long getDismissInterval();

    int getMaxPromptCount();

    long getPromptInterval();

    long getForcePromptInterval();

    boolean isProgressEnabled();

    boolean isDialogProgressEnabled();

    boolean isAutoUpdate(Context context);

    /** The toasts: true when the app showed its own. */
    boolean showManualCheckToast(Context context);

    boolean showInstallToast(Context context, ApkInfo info);

    boolean showDownloadToast(Context context, ApkInfo info);

    boolean showNoUpdateToast(Context context, ApkInfo info);
}
