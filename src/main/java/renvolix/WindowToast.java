package renvolix;

import android.view.View;
import android.view.WindowManager;

public final class WindowToast
        extends ToastController {
    public View overlayView;
    public WindowManager.LayoutParams layoutParams;

    @Override
    public final void cancel() {
        // Drops the view reference and the toast, so a delayed show no longer has anything
        // to display.
        this.overlayView = null;
        toast = null;
    }

    @Override
    public final void show() {
        ToastTask task = new ToastTask(this, 0);
        // Display runs on the main thread and is delayed by 300 ms.
        com.veltatix.base.utils.ThreadUtils.MAIN_HANDLER.postDelayed(task, 300L);
    }

    public WindowToast(Object source, int kind) {
        super(source);
    }
}
