package renvolix;

import android.widget.Toast;

/**
 * toast must be a Toast; cancel and show cast it directly.
 */
public final class ToastWrapper extends ToastController {
    @Override
    public final void cancel() {
        ((Toast) this.toast).cancel();
    }

    @Override
    public final void show() {
        ((Toast) this.toast).show();
    }

    public ToastWrapper(Object toast, int duration) {
        super(toast);
    }
}
