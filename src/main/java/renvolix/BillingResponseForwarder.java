/*
 * Receives an int through zza and passes it unchanged to the wrapped delegate's zzb, bridging one
 * Play Billing internal callback type to another.
 */
package renvolix;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class BillingResponseForwarder extends zzbb {
    public final zzp delegate;

    public BillingResponseForwarder(zzp delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(int i) {
        this.delegate.zzb(i);
    }
}
