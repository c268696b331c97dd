/*
 * Answers whether the device has a connected network and reads an HTTP response body into bytes.
 * isNetworkAvailable first requires the component to be initialized, then asks
 * ConnectivityManager, obtained from the container's context, for the active network.
 * readStreamBytes is static and needs no initialization.
 */
package renvolix;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class NetworkStateHelper extends InitializableComponent {
    @Override
    public final boolean onInitialize() {
        return false;
    }

    /**
     * Returns false in each failing case: no connectivity service, a SecurityException when the
     * network-state permission is missing, no active network, or an active network that is not
     * connected.
     */
    public final boolean isNetworkAvailable() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ServiceContainer) container).context
                .getSystemService("connectivity");
        boolean connected = false;
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                networkInfo = null;
            }
        }
        if (networkInfo != null && networkInfo.isConnected()) {
            connected = true;
        }
        return connected;
    }

    public NetworkStateHelper(ModuleHost host) {
        super(host);
    }

    /**
     * Reads 1024-byte chunks into a growing buffer until read returns -1 or 0, so an empty body
     * yields a zero-length array. On any failure it closes the stream if it was opened and
     * rethrows. On success it closes the stream once after the loop.
     */
    public static byte[] readStreamBytes(HttpURLConnection httpURLConnection) throws IOException {
        byte[] buffer = null;
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] chunk = new byte[1024];
            while (true) {
                int bytesRead = inputStream.read(chunk);
                if (bytesRead <= 0) {
                    break;
                }
                byteArrayOutputStream.write(chunk, 0, bytesRead);
            }
            buffer = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
        inputStream.close();

        return buffer;
    }
}
