/*
 * Runnable that, when its kind is 0, builds a toast from a stored context and either a custom view
 * or a text, then shows it; other kinds do nothing. On API 24 and 25 it swaps the toast's internal
 * handler through reflection before showing it. The five-argument constructor stores the values
 * run needs, while the single-argument one sets only the kind.
 */
package renvolix;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

public final class DeferredTask2 implements Runnable {
    public final int kind;
    public Object tempValue3;
    public Object string1;
    public Object tempValue4;
    public int tempValue2;


    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int duration = this.tempValue2;
                Context context = (Context)this.string1;
                View view = (View)this.tempValue3;
                Toast toast;
                // A custom view takes precedence over the text: it is shown centered (gravity 17
                // is Gravity.CENTER) with the given duration.
                if (view != null) {
                    toast = new Toast(context);
                    toast.setView(view);
                    toast.setGravity(17, 0, 0);
                    toast.setDuration(duration);
                } else {
                    toast = Toast.makeText(context, (CharSequence)this.tempValue4, duration);
                }
                // On API 24 and 25 the toast's internal handler is replaced by a wrapper
                if(Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24){
                    try {
                        Field tnField = Toast.class.getDeclaredField("mTN");
                        tnField.setAccessible(true);
                        Object mTN = tnField.get(toast);
                        // The handler field is looked up on the declared type of mTN, so this
                        // depends on the framework's private field names.
                        Field declaredField = tnField.getType().getDeclaredField("mHandler");
                        declaredField.setAccessible(true);
                        Handler handler = (Handler) declaredField.get(mTN);
                        // The original handler is kept as the target, so the wrapper can forward
                        // messages to it.
                        ToastUtils.SafeHandler wrapper = new ToastUtils.SafeHandler(handler);
                        declaredField.set(mTN, wrapper);
                    } catch (Exception e) {
                        // Any reflection failure is only logged; the toast is still shown with its
                        // original handler.
                        Log.e("ToastUtil", "Hook toast exception=" + e);
                    }
                }
                toast.show();
                break;
            }
        }
    }

    public DeferredTask2(Object trackVersion, String voiceMaterial, int duration, Object durationTime, int versionCode) {
        this.kind = versionCode;
        this.string1 = trackVersion;
        this.tempValue4 = voiceMaterial;
        this.tempValue2 = duration;
        this.tempValue3 = durationTime;
    }

    public DeferredTask2(int versionCode) {
        this.kind = versionCode;
    }
}
