/*
 * Abstract binder stub bound to the sign-in callbacks interface descriptor.
 */
package renvolix;

public abstract class SignInCallbacksDescriptor extends BinderStub {

  public SignInCallbacksDescriptor() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }
}
