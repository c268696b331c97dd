/*
 * Forwards two callbacks, one for each argument type, by passing the held controller and the
 * received argument to static methods on the controller's class.
 */
package renvolix;

public final class ControllerEventForwarder implements com.ironsource.h7, com.ironsource.m4.d {
    public final com.ironsource.sdk.controller.v controller;

    public ControllerEventForwarder(com.ironsource.sdk.controller.v controller) {
        this.controller = controller;
    }

    @Override
    public void a(com.ironsource.d7 state) {
        com.ironsource.sdk.controller.v.a(this.controller, state);
    }

    @Override
    public void a(com.ironsource.g7 state) {
        com.ironsource.sdk.controller.v.d(this.controller, state);
    }
}
