package renvolix;

import android.os.Handler;
import android.os.Message;

import app.report.VersionReport;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One report channel's event buffer (ChannelHolder: 1 the app channel, 0 the sdk channel).
 * EventReportTask enqueues each built report; the upload side takes the reports off {@link #queue}
 * in batches while {@link #flushing} is set, and StoryWrapper.flushBuffer puts failed batches back
 * and asks for a retry (message 10) on {@link #handler}.
 */
public final class EventBuffer {
    public final int channel;
    public final ConcurrentLinkedQueue<VersionReport> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    public Handler handler;

    public EventBuffer(int channel) {
        this.channel = channel;
    }

    /**
     * Keeps the report until the next upload; the priority is the sender's event type.
     */
    public void enqueue(VersionReport report, int priority) {
        queue.add(report);
    }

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
