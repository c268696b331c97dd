package renvolix;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Field;

public class ToastUtils {
    private static final String TAG = StringDecoder.decode("");

    private static final String TOAST_FIELD_NAME = StringDecoder.decode("");
    private static final String HANDLER_FIELD_NAME = StringDecoder.decode("");

    /** The last text toast shown, which cancelToast takes down. */
    private static Toast lastToast;

    /**
     * Shows the string resource as a short toast; the form most of the app's callers use.
     */
    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    /**
     * Shows the string resource as a toast of the given duration.
     */
    public static void show(Context context, int resId, int duration) {
        showToastForDuration(context, resId, duration);
    }

    /**
     * 显示Toast
     */
    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToastForDuration(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * 显示Toast
     */
    public static void showToastForDuration(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        CharSequence text = context.getResources().getString(resId);
        showTextToast(context, text, duration);
    }
    
    /**
     * 显示的ToastView
     * @param view toast view
     */
    public static void showViewToast(Context context, View view) {
        showViewToastForDuration(context, view, Toast.LENGTH_SHORT);
    }

    /**
     * 显示的ToastView
     * @param view toast view
     * @param duration the duration for the toast, only support Toast.LENGTH_LONG and Toast.LENGTH_SHORT
     */
    public static void showViewToastForDuration(Context context, View view, int duration) {

        if (!ClickThrottle.canTriggerTertiary()) {
            return;
        }

        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT == 25) {
            final ToastRunnable toastRunnable = new ToastRunnable(context, view, duration);
            if(context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(toastRunnable);
                }
            } else {
                new Handler(context.getMainLooper()).post(toastRunnable);
            }
        }
        else {
            Toast toast = new Toast(context.getApplicationContext());
            toast.setDuration(duration);
            toast.setView(view);
            toast.setGravity(17, 0, 0);
            toast.show();
        }
    }

    /**
     * 显示文本Toast
     * @param sequence Toast的文本信息
     * @param duration the duration for the toast, only support Toast.LENGTH_LONG and Toast.LENGTH_SHORT
     */
    public static void showTextToast(Context context, CharSequence sequence, int duration) {

        if (!ClickThrottle.canTriggerTertiary()) {
            return;
        }

        if (Build.VERSION.SDK_INT == 25) {
            final ToastRunnable toastRunnable = new ToastRunnable(context, sequence, duration);
            if(context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(toastRunnable);
                }
            } else {
                new Handler(context.getMainLooper()).post(toastRunnable);
            }

        }else{
            lastToast = Toast.makeText(context.getApplicationContext(), sequence, duration);
            lastToast.show();
        }
    }

    private static boolean needsToastHandlerFix() {
        return (Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24);
    }

    private static class ToastRunnable implements Runnable{

        private Context context;
        private View view;
        private int duration;
        private CharSequence text;

        public ToastRunnable(Context context, View view, int duration) {
            this.context = context;
            this.view = view;
            this.duration = duration;
        }

        public ToastRunnable(Context context, CharSequence text, int duration) {
            this.context = context;
            this.text = text;
            this.duration = duration;
        }

        @Override
        public void run() {
            Toast toast;
            if(view==null) {
                toast = android.widget.Toast.makeText(context, text, duration);
            }else{
                toast = new Toast(context);
                toast.setView(view);
                toast.setGravity(17, 0, 0);
                toast.setDuration(duration);
            }
            hookToastHandler(toast);
            toast.show();
        }
    }

    public static void showLayoutToast(Context context,int layoutId) {
        if (context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        View view = inflater.inflate(layoutId,null);
        showViewToastForDuration(context, view, Toast.LENGTH_SHORT);
    }

    // Wraps the toast's internal handler via reflection so exceptions while showing are caught (API 24/25)
    private static void hookToastHandler(Toast toast) {
        if (!needsToastHandlerFix()) {
            return;
        }
        try {
            Field toastTnField = Toast.class.getDeclaredField(TOAST_FIELD_NAME);
            toastTnField.setAccessible(true);
            Field handlerField = toastTnField.getType().getDeclaredField(HANDLER_FIELD_NAME);
            handlerField.setAccessible(true);
            Object toastTnFieldObject = toastTnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(toastTnFieldObject);
            handlerField.set(toastTnFieldObject, new SafeHandler(preHandler));
        } catch (Exception e) {

            Log.e(TAG, StringDecoder.decode("") + e);
        }
    }

    
    static class SafeHandler extends Handler {

        private Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            }
            catch (Exception e) {

                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (target != null) {
                target.handleMessage(msg);
            }
        }

    }

    /**
     * The request's path under the server URL: one "/" is added between them if missing.
     */
    public static String joinUrl(String path, String url) {
        return url.endsWith("/") ? url + path : url + "/" + path;
    }

    /** Takes down the last text toast, as an ad's impression does to the toast shown before it. */
    public static void cancelToast() {
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
    }

    /** An H5 ad's page URL as the strategy gives it, trimmed; none ("") for a missing one. */
    public static String normalizeUrl(String url) {
        return url == null ? "" : url.trim();
    }

}
