package renvolix;

import android.os.Looper;

public final class PlayerLoaderFactory implements Filter {
    public @Override final Class getRendererClass(MediaFormat3 mediaFormat) {
        if (mediaFormat.drmInitData != null) {
            return ScreenUtils.class;
        }
        return null;
    }

    public @Override final Request createRenderer(Looper looper, Builder2 builder2, MediaFormat3 mediaFormat) {
        if (mediaFormat.drmInitData == null) {
            return null;
        }
        return new TaskHolder(new SessionFailure(new FailureCause(), 6001));
    }
}
