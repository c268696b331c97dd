/*
 * Builds the Google Play services client for activity recognition: each time the client API asks
 * for a client, it returns a new zzaz registered under the "activity_recognition" service name.
 */
package renvolix;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The cast throws ClassCastException if options is anything but NoOptions; the value is
        // not used afterwards.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        // Default client settings built from the context are used, not the settings argument.
        return new zzaz(context, looper, callbacks, listener, "activity_recognition", ClientSettings.createDefault(context));
    }
}
