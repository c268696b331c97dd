/*
 * When run, takes the AdController from host.listener and sends event 1012, with a fresh event
 * time and an EventInvoker built from 17, through its player's event collector.
 */
package renvolix;

public final class ReportTask2 implements Runnable {

    public final ResourceHelper host;
    public final int code;
    public final long startTimeUs, endTimeUs;

    public ReportTask2(ResourceHelper host, int code, long startTimeUs, long endTimeUs) {
        this.host = host;
        this.code = code;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }


    @Override
    public void run() {
        // host.listener must be an AdController or this cast throws ClassCastException.
        AdController controller = (AdController) host.listener;
        int version = com.google.android.exoplayer2.util.Util.SDK_INT;
        EventCollector collector = controller.player.eventCollector;
        collector.sendEvent(collector.createEventTime(), 1012, new EventInvoker(17));
    }
}
