package renvolix;

import android.os.Handler;
import android.os.Message;

/**
 * Base of the report SDK descriptors (SdkConfig, the counters that ChannelHolder keeps): each names
 * its SDK, tag, type and serial-number key.
 */
public abstract class TaskQueue5 {
    public final int mode;
    /** The channel's upload handler; none is set until an upload side takes the channel. */
    public Handler handler;

    public TaskQueue5(int mode) {
        this.mode = mode;
    }

    public abstract String getSdkTag();

    public abstract int getSdkType();

    public abstract String getSnKey();

    public abstract String getSdkName();

    /**
     * Asks the upload side for this channel's reports in delayMillis, with the reason
     * (CutoutHelper.handleBackgroundFlags: "back", 500 ms once the app is in the background), as
     * a failed flush asks for its retry: message 10 on the handler, a pending one replaced. Nothing
     * is asked while no upload side has set the handler.
     */
    public void preload(String reason, long delayMillis) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(10, reason);
        handler.removeMessages(10);
        handler.sendMessageDelayed(message, delayMillis);
    }
}
