package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

final class LogErrorFunction extends Lambda implements Function1 {
    public final static LogErrorFunction INSTANCE = new LogErrorFunction();

    LogErrorFunction() {
        super(1);
    }

    public final void logError(Throwable th) {
        if (StoryUsePresenter.Companion.isDebug()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), th));
        }
    }

    @Override
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
