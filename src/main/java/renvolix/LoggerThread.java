package renvolix;

import android.os.Handler;
import android.os.HandlerThread;

public final class LoggerThread extends HandlerThread {

    public final int mode;
    public final AppLogger owner;

    @Override
    public final void onLooperPrepared() {
        switch(this.mode) {
            case 0:
                this.owner.sHandler = new Handler(this.getLooper(), owner);
                AppLogger.onThreadReady(this.owner);
                return;
            default:
                this.owner.uHandler = new Handler(this.getLooper(), owner);
                AppLogger.onThreadReady(this.owner);
        }
    }

    public LoggerThread(AppLogger owner, int i) {
        super(i == 1 ? "AppLogU" : "AppLogS");
        this.mode = i;
        this.owner = owner;
    }
}
