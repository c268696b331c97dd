/*
 * Client builder for a Google Play services Api whose buildClient never returns. Every call throws
 * ClassCastException, so any attempt to build a client through this builder ends with that
 * exception.
 */
package renvolix;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class PlatformClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper,
            ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
        /* options 不能作为 Api.Client 使用 */
        throw new ClassCastException();
    }
}
