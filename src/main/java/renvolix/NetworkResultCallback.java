/*
 * Receives one network result on a worker thread: the URI, status code, error, body bytes and
 * headers.
 */
package renvolix;

import androidx.annotation.WorkerThread;

import java.util.Map;

@WorkerThread
interface NetworkResultCallback {
    public abstract void onResponse(String resourceUri, int responseCode, Throwable throwable, byte[] data, Map responseHeaders);
}
