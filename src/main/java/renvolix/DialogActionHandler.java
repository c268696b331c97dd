/*
 * Every test passes: each call sends event 67305333 with a bundle of the stored timestamp, the
 * source name and "dialog", then returns true.
 */
package renvolix;

import android.content.Context;

public final class DialogActionHandler implements Predicate2 {
    public final long timestamp;
    public final String sourceName;

    public DialogActionHandler(final long timestamp, final String sourceName) {
        this.timestamp = timestamp;
        this.sourceName = sourceName;
    }

    @Override
    public final boolean test(final Object o) {
        // A non-Context argument throws ClassCastException here, before any event is sent.
        final Context context = (Context)o;
        EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(this.timestamp, this.sourceName, "dialog"), true);
        return true;
    }
}
