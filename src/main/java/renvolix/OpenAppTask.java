/*
 * Opens the update's store page and falls back to an install when that fails. run() notifies the
 * listener, then openOrFallback sends a NEW_TASK view intent for info.getStoreUrl(). The intent is
 * pinned to one package when PermissionChecker2 reports that package installed.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nox.ActionHandler;
import com.nox.UpdateListener;
import com.garrilia.story.android.StringCodec;


public class OpenAppTask implements ActionHandler {

    private final ApkInfo item;
    /**
     * Passed to openOrFallback as beforeRequest and then on to InstallTask.
     */
    private String url;

    public OpenAppTask(ApkInfo item, String url) {
        this.item = item;
        this.url = url;
    }

    private static boolean openOrFallback(Context context, ApkInfo info, String beforeRequest) {
        Intent intent = new Intent(StringCodec.decode(""));
        intent.setData(Uri.parse(info.getStoreUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (PermissionChecker2.isPackageInstalled(context, StringCodec.decode(""))) {
            intent.setPackage(StringCodec.decode(""));
        }
        // Any exception from startActivity, such as no activity handling a pinned package, returns
        // InstallTask's result instead of true.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // fall back to the install task
            return new InstallTask(info, false, beforeRequest).run(context);
        }
    }

    public boolean run(Context context) {
        UpdateListener config = UpdateManager.getInstance().getConfig().getUpdateListener();
        if (config != null) {
            config.onStoreOpened();
        }

        return openOrFallback(context, item, url);
    }

    @Override
    public boolean handle(Object param) {
        return run((Context) param);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
