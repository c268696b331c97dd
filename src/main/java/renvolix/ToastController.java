package renvolix;

/**
 * A toast that the app shows and cancels itself: the system toast, or a window-based one where
 * notifications are off. toast holds the android.widget.Toast it wraps.
 */
public abstract class ToastController {
    public Object toast;

    public ToastController(Object toast) {
        this.toast = toast;
    }

    public abstract void cancel();

    public abstract void show();
}
