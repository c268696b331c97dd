/*
 * Meter queries (bitrate estimate, listener registration, transfer listener) go through delegate,
 * while the four transfer callbacks go through target. No state is kept beyond the two references,
 * and each method forwards its arguments and result unchanged.
 */
package renvolix;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Exposes one DefaultBandwidthMeter as both meter and listener. Meter calls go to delegate and
 * transfer events go to target. The constructor sets both fields to the same object, so either
 * path reaches one meter.
 */
public final class ForwardingHandle implements BandwidthMeter, TransferListener {
    public final DefaultBandwidthMeter delegate;
    /**
     * Declared as TransferListener; the constructor can fill it with the meter because
     * DefaultBandwidthMeter implements TransferListener itself.
     */
    public final TransferListener target;

    public ForwardingHandle(DefaultBandwidthMeter meter) {
        this.delegate = meter;
        this.target = meter;
    }

    @Override
    public final void addEventListener(Handler handler, BandwidthMeter.EventListener listener) {
        this.delegate.addEventListener(handler, listener);
    }

    @Override
    public final void removeEventListener(BandwidthMeter.EventListener listener) {
        this.delegate.removeEventListener(listener);
    }

    @Override
    public final TransferListener getTransferListener() {
        // Returns the meter itself rather than this wrapper, so callers that take this listener
        // report transfers straight to the meter.
        return this.delegate;
    }

    @Override
    public final void onBytesTransferred(DataSource source, DataSpec spec, boolean isNetwork, int count) {
        this.target.onBytesTransferred(source, spec, isNetwork, count);
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec spec, boolean isNetwork) {
        this.target.onTransferInitializing(source, spec, isNetwork);
    }

    @Override
    public final long getBitrateEstimate() {
        return this.delegate.getBitrateEstimate();
    }

    @Override
    public final void onTransferStart(DataSource source, DataSpec spec, boolean isNetwork) {
        this.target.onTransferStart(source, spec, isNetwork);
    }

    @Override
    public final void onTransferEnd(DataSource source, DataSpec spec, boolean isNetwork) {
        this.target.onTransferEnd(source, spec, isNetwork);
    }
}
