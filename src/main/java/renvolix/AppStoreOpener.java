package renvolix;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the store, as the upgrade buttons of the dialogs ask.
 */
public final class AppStoreOpener {

    private AppStoreOpener() {
    }

    /**
     * A null context or package name opens nothing; so does a device without a store app.
     */
    public static void open(Context context, String packageName) {
        if (context == null || packageName == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /** The query id that the device-label SDK already holds for the app, without asking it again; null while it has none. */
    public static String readTag(android.app.Application application) {
        return cn.shuzilm.core.DUHelper.getQueryID(application, null, null);
    }
}
