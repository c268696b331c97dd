package renvolix;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class ToastUtils2 {
    public static void showToast(Context context, CharSequence charSequence) {
        try {
            Toast.makeText(context, charSequence, 0).show();
        } catch (Exception ignored) {
        }
    }

    public static void setFullScreen(Window window, boolean fullScreen) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (!fullScreen) {
            attrs.flags &= -1025;
        } else {
            attrs.flags |= 1024;
        }
        window.setAttributes(attrs);
    }
}
