/*
 * Adapts an IronSource controller callback: it forwards the controller config to one of three
 * static methods, chosen by kind, and passes target as the first argument.
 */
package renvolix;

public final class SdkCallbackRouter implements com.ironsource.sdk.controller.l.a {
  public final int kind;
  public final Object target;

  public SdkCallbackRouter(final Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void a(com.ironsource.sdk.controller.f.a controllerConfig) {
    // kind 0 calls fc.f and kind 1 calls fc.d. Any other value calls e.a. target must be an
    // instance of the class that kind selects, or the cast throws.
    switch(kind) {
      case 0:
        com.ironsource.fc.f(((com.ironsource.fc) target), controllerConfig);
        break;
      case 1:
        com.ironsource.fc.d(((com.ironsource.fc) target), controllerConfig);
        break;
      default:
        com.ironsource.sdk.controller.e.a(((com.ironsource.sdk.controller.e) target), controllerConfig);
        break;
    }
  }
}
