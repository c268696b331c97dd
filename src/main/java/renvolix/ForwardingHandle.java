package renvolix;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Exposes one DefaultTransferMeter as both meter and listener. Meter calls go to delegate and
 * transfer events go to target. The constructor sets both fields to the same object, so either
 * path reaches one meter.
 */
public final class ForwardingHandle implements TransferMeter, TransferListener {
    public final DefaultTransferMeter delegate;
    public final TransferListener target;

    public ForwardingHandle(DefaultTransferMeter meter) {
        this.delegate = meter;
        this.target = meter;
    }

    @Override
    public final void addListener(TransferMeter.Listener listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public final TransferListener asTarget() {
        return this.delegate;
    }

    @Override
    public final void onBytesTransferred(TransferSource source, DataSpec spec, boolean isNetwork, int count) {
        this.target.onBytesTransferred(source, spec, isNetwork, count);
    }

    @Override
    public final void onTransferInitializing(TransferSource source, DataSpec spec, boolean isNetwork) {
        this.target.onTransferInitializing(source, spec, isNetwork);
    }

    @Override
    public final long getEstimate() {
        return this.delegate.getEstimate();
    }

    @Override
    public final void onTransferStart(TransferSource source, DataSpec spec, boolean isNetwork) {
        this.target.onTransferStart(source, spec, isNetwork);
    }

    @Override
    public final void onTransferEnd(TransferSource source, DataSpec spec, boolean isNetwork) {
        this.target.onTransferEnd(source, spec, isNetwork);
    }
}
