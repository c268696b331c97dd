package renvolix;

import android.os.Bundle;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * TaskHandler's install report: posts the report bundle as JSON to the app's server URL (the alex client
 * when NetworkAdHelper has built it) and hands whether the server took it to the callback.
 */
public final class InstallReportTask implements Runnable {
    public final Bundle report;
    public final DelegatingAppInfo appInfo;
    public final InstallReportCallback callback;
    public final boolean retry;

    public InstallReportTask(Bundle report, DelegatingAppInfo appInfo, InstallReportCallback callback, boolean retry) {
        this.report = report;
        this.appInfo = appInfo;
        this.callback = callback;
        this.retry = retry;
    }

    @Override
    public final void run() {
        boolean success = false;
        try {
            JSONObject json = new JSONObject();
            for (String key : this.report.keySet()) {
                json.put(key, String.valueOf(this.report.get(key)));
            }
            OkHttpClient client = NetworkAdHelper.alexHttpClient != null ? NetworkAdHelper.alexHttpClient : new OkHttpClient();
            Request request = new Request.Builder().url(this.appInfo.getServerUrl())
                    .post(RequestBody.create(json.toString(), MediaType.parse("application/json"))).build();
            try (Response response = client.newCall(request).execute()) {
                success = response.isSuccessful();
            }
        } catch (Exception e) {
            // offline, a bad URL or a refused body: the report failed
        }
        if (this.callback != null) {
            this.callback.onResult(success);
        }
    }
}
