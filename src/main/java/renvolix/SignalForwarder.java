/*
 * Passes a MediaException to an EventChannel. It first sets the channel's signaled flag while
 * holding the channel's lock, then calls deliver after releasing it.
 */
package renvolix;

public final class SignalForwarder implements EventSink {
    public final EventChannel target;

    public SignalForwarder(EventChannel target) {
        this.target = target;
    }

    public final void onSignal(MediaException exception) {
        EventChannel channel = this.target;
        synchronized (channel) {
            channel.signaled = true;
        }
        this.target.deliver(exception);
    }
}
