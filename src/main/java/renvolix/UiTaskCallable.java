/*
 * Runs one small UI side task chosen by an action code and returns null whenever it completes.
 * Action 0 clears Glide's disk cache and must run off the main thread. Actions 1, 2 and 3 each
 * show a long toast with a fixed message. Any other code shows a short failure toast. Because
 * toasts need a thread with a Looper while action 0 refuses the main thread, callers must pick the
 * thread per action.
 */
package renvolix;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garrilia.story.android.R;

import java.util.concurrent.Callable;

public final class UiTaskCallable implements Callable {

    /**
     * Fixed at construction; each instance always performs the same branch.
     */
    public final int action;
    public final Context context;

    public UiTaskCallable(Context paramContext, ApkInfo apkInfo, int paramInt) {
        action = paramInt;
        context = paramContext;
    }

    public UiTaskCallable(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public Object call() {

        switch (action) {
            case 0:
                try {
                    // Clears Glide's disk cache; this has to run off the main thread.
                    Glide glide = Glide.get(context);
                    // Glide.get runs before this check, so Glide is initialized even on the main
                    // thread. The thrown exception is caught below, so such a call silently clears
                    // nothing.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalArgumentException("You must call this method on a background thread");
                    }
                    glide.clearDiskCache();
                } catch (Exception e) {
                }
                break;
            case 2:
                // Throws NullPointerException before the toast if AppContainer.instance or its
                // dispatcher is null. The same holds for actions 1 and 3.
                AppContainer.instance.dispatcher.getClass();
                Toast.makeText(context,
                        context.getString(R.string.nox_manual_check_sj_toast),
                        Toast.LENGTH_LONG).show();
                break;
            case 1:
                AppContainer.instance.dispatcher.getClass();
                Toast.makeText(context,
                        context.getString(R.string.nox_start_download_toast),
                        Toast.LENGTH_LONG).show();
                break;
            case 3:
                AppContainer.instance.dispatcher.getClass();
                Toast.makeText(context,
                        context.getString(R.string.app_update_manual_check_no_update_toast),
                        Toast.LENGTH_LONG).show();
                break;
            // Any code outside 0 to 3, for example -1 or 4, falls here, and this toast is short
            // rather than long.
            default:
                Toast.makeText(context,
                        context.getString(R.string.app_update_manual_check_fail_toast),
                        Toast.LENGTH_SHORT).show();
                break;
        }

        return null;
    }
}
