/*
 * Adapts an ironSource message callback to a controller call: kind 0 passes the target to fc.c as
 * an Activity, and any other kind passes it to fc.e as a K8, along with the controller and
 * message.
 */
package renvolix;

import android.app.Activity;

import com.ironsource.K8;

public final class ListenerAdapter implements com.ironsource.sdk.controller.l.a {
    public final int kind;
    public final Object target;
    public final com.ironsource.fc controller;

    public ListenerAdapter(com.ironsource.fc asyncListener, Object target, int kind) {
        this.kind = kind;
        this.controller = asyncListener;
        this.target = target;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f.a message) {
        switch (this.kind) {
            case 0:
                // The target must match the type its kind expects, or the cast throws
                // ClassCastException.
                com.ironsource.fc.c(this.controller, (Activity) this.target, message);
                return;
            default:
                com.ironsource.fc.e(this.controller, (K8) this.target, message);
                return;
        }
    }
}
