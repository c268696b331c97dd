/*
 * Builds the Google Play services "SignIn.API" once at class load, with its own ClientKey and a
 * SignInClientBuilder, and exposes them as signInApi and clientBuilder. An "SignIn.INTERNAL_API"
 * with a separate key and a PlatformClientBuilder is constructed in the same block.
 */
package renvolix;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignInApis {
    public static final SignInClientBuilder clientBuilder;
    public static final Api signInApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        Api.ClientKey clientKey2 = new Api.ClientKey();
        SignInClientBuilder clientBuilder2 = new SignInClientBuilder();
        clientBuilder = clientBuilder2;
        PlatformClientBuilder clientBuilder3 = new PlatformClientBuilder();
        new Scope("profile");
        new Scope("email");
        signInApi = new Api<>("SignIn.API", clientBuilder2, clientKey);
        new Api<>("SignIn.INTERNAL_API", clientBuilder3, clientKey2);
    }
}
