/*
 * Watches for one event id and ignores calls with other ids. When onStart or onProgress arrives
 * with that id, it unregisters from the tracker and sends a "neptune" event. The bundle carries
 * "stealth" or "unstealth", the source, the event name, and 0 for start or 1 for progress.
 */
package renvolix;

public final class StealthReporter extends AbstractCallbackBase {
    public final boolean stealth;
    public final DownloadManagerBase tracker;
    public final String source;
    public final long eventId;
    public final String eventName;

    public StealthReporter(long j, String str, boolean z, DownloadManagerBase downloadManagerBase, String str2) {
        this.tracker = downloadManagerBase;
        this.source = str2;
        this.eventId = j;
        this.eventName = str;
        this.stealth = z;
    }

    @Override
    public final synchronized void onStart(long j) {
        if (this.eventId == j) {
            // Both methods are synchronized on this instance, so a start and a progress for the
            // same id cannot interleave here.
            this.tracker.removeReporter(this);
            String str = this.stealth ? "stealth" : "unstealth";
            AppUtils.sendEvent("neptune", 67305077, BundleFactory.buildBundle(j, str, this.source, this.eventName, 0, "NULL"));
        }
    }

    @Override
    public final synchronized void onProgress(long j) {
        if (this.eventId == j) {
            this.tracker.removeReporter(this);
            String str = this.stealth ? "stealth" : "unstealth";
            AppUtils.sendEvent("neptune", 67305077, BundleFactory.buildBundle(j, str, this.source, this.eventName, 1, "NULL"));
        }
    }
}
