/*
 * Zero-argument function bound to an offerwall bridge. Kind 0 returns the result of the bridge's
 * static c call, and any other kind returns the result of b.
 */
package renvolix;

import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge;

public final class OfferwallInvoker implements ZeroArgFunction {
    public final int kind;
    public final OfferwallAdapterBridge bridge;

    public OfferwallInvoker(OfferwallAdapterBridge bridge, int i) {
        this.kind = i;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OfferwallAdapterBridge.c(this.bridge);
            default:
                return OfferwallAdapterBridge.b(this.bridge);
        }
    }
}
