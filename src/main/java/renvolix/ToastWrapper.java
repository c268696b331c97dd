package renvolix;

import android.widget.Toast;

/**
 * wrapped must be a Toast; cancel and show cast it directly.
 */
public final class ToastWrapper extends AlbumAdapter {
    @Override
    public final void cancel() {
        ((Toast) this.wrapped).cancel();
    }

    @Override
    public final void show() {
        ((Toast) this.wrapped).show();
    }

    public ToastWrapper(Object toast, int duration) {
        super(toast, duration);
    }
}
