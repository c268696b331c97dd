/*
 * Contract for a service component that reports a server URL, is set up with a context and an
 * OkHttp request builder, fetches config and sends events.
 */
package renvolix;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;

public interface NetworkClient extends ServiceComponent {
    String getServerUrl();

    void initialize(Context context, okhttp3.Request.Builder httpSource);

    void fetchConfig() throws IOException, JSONException;

    void sendEvent(NetworkAdHelper smartlook);
}
