package renvolix;

import android.content.Context;
import android.widget.Toast;

import com.nox.UpdateToast;

import java.lang.ref.WeakReference;


/**
 * AbstractUpdateToast - abstract class of update toast
 */
abstract class AbstractUpdateToast implements UpdateToast {

    private static WeakReference<Toast> currentToast = new WeakReference<Toast>(null);

    protected Toast createToast(Context context, ApkInfo info) {
        return Toast.makeText(context, getMessage(context, info), Toast.LENGTH_SHORT);
    }

    protected String getMessage(Context context, ApkInfo info) {
        return "";
    }

    @Override
    public void show(Context context, ApkInfo info) {
        Toast toast = currentToast.get();
        if (toast != null) {
            toast.cancel();
        }
        toast = createToast(context, info);
        currentToast = new WeakReference<Toast>(toast);
        toast.show();
    }

}
