package renvolix;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExposureCompleter implements Callback7, CallbackToFutureAdapter.Resolver {

    public final Object owner;
    public final int id;

    @Override
    public final void invoke(Object obj) {
        MediaItem owner = (MediaItem) this.owner;
        int id = this.id;
        ((Callbacks.RepeatModeListenerApi) obj).onMediaItemChanged(owner, id);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ExposureControl owner = (ExposureControl) this.owner;
        return ExposureControl.b(id, owner, completer);
    }

    public ExposureCompleter(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }
}
