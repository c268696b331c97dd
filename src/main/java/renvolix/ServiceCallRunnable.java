/*
 * A Runnable that forwards a stored service object and message to one of ten static methods on the
 * service's class, picked by action: 0 calls a, 1 e, 2 i, 3 f, 4 h, 5 g, 6 d, 7 b, 8 k, and any
 * other value j.
 */
package renvolix;

public final class ServiceCallRunnable implements Runnable {
    public final int action;
    public final com.ironsource.sdk.controller.v.s service;
    public final String message;

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                com.ironsource.sdk.controller.v.s.j(this.service, this.message);
                return;
            }
            case 8: {
                com.ironsource.sdk.controller.v.s.k(this.service, this.message);
                return;
            }
            case 7: {
                com.ironsource.sdk.controller.v.s.b(this.service, this.message);
                return;
            }
            case 6: {
                com.ironsource.sdk.controller.v.s.d(this.service, this.message);
                return;
            }
            case 5: {
                com.ironsource.sdk.controller.v.s.g(this.service, this.message);
                return;
            }
            case 4: {
                com.ironsource.sdk.controller.v.s.h(this.service, this.message);
                return;
            }
            case 3: {
                com.ironsource.sdk.controller.v.s.f(this.service, this.message);
                return;
            }
            case 2: {
                com.ironsource.sdk.controller.v.s.i(this.service, this.message);
                return;
            }
            case 1: {
                com.ironsource.sdk.controller.v.s.e(this.service, this.message);
                return;
            }
            // Case 0 has no body and leaves the switch to make the call below.
            case 0:
        }
        com.ironsource.sdk.controller.v.s.a(this.service, this.message);
    }

    /**
     * action is fixed at construction, so each instance makes the same call every time it runs.
     */
    public ServiceCallRunnable(com.ironsource.sdk.controller.v.s service, String message, int action) {
        this.action = action;
        this.service = service;
        this.message = message;
    }
}
