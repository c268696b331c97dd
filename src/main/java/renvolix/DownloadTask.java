/*
 * Downloads url into file on an AsyncTask worker thread and calls listener.onFileReady in
 * onPostExecute when the download finished complete. download streams the connection into the file
 * and returns true on success. It returns false on an I/O failure or a truncated body, and null
 * once ExceptionGuard takes over. doInBackground only forwards to download, and onPostExecute acts
 * on the result.
 */
package renvolix;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask {
    public final String url;
    public final File file;
    public final FileCallback listener;

    public DownloadTask(String url, File file, FileCallback listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public final Boolean download(String... params) {
        // Once this task is in ExceptionGuard.crashingObjects, it does no work and returns null.
        if(ExceptionGuard.crashingObjects.contains(this)) {
            return null;
        }
        try{
            try {
                // The address comes from the url field, not from params.
                URL url = new URL(this.url);
                URLConnection connection = url.openConnection();
                // This is -1 when the server gives no length; the loop then reads until the end of
                // the stream.
                int len = connection.getContentLength();
                DataInputStream in = new DataInputStream(connection.getInputStream());

                boolean complete = true;
                DataOutputStream out = null;
                try {
                    out = new DataOutputStream(new FileOutputStream(file));
                    byte[] buffer = new byte[8192];
                    long remaining = len;
                    // With a known length, each read is capped at what remains, e.g. 20000 bytes
                    // arrive as 8192, 8192 and 3616.
                    while (len < 0 || remaining > 0) {
                        int max = len < 0 ? buffer.length : (int) Math.min(buffer.length, remaining);
                        int n = in.read(buffer, 0, max);
                        if (n == -1) {
                            // Reaching the end of the stream before the declared length marks the
                            // download incomplete; with an unknown length it is the normal finish.
                            complete = len < 0;
                            break;
                        }
                        out.write(buffer, 0, n);
                        remaining -= n;
                    }
                    out.flush();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                    in.close();
                }
                // A truncated file is deleted, so no partial file is left behind and the result is
                // false.
                if (!complete) {
                    file.delete();
                    return false;
                }
                return true;

            } catch (Exception ignored) {
                // Any ordinary exception becomes false, so the listener is not called.
                return false;
            }
        }catch (Throwable t) {
            ExceptionGuard.handleThrowable(this, t);
            return null;
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        if(ExceptionGuard.crashingObjects.contains(this)) {
            return null;
        }
        try{
            return download((java.lang.String [])objects);
        }catch(Throwable t){
            ExceptionGuard.handleThrowable(this,t);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        if(ExceptionGuard.crashingObjects.contains(this)) 
            return;
        try{
            boolean success = (Boolean)o;

            if(ExceptionGuard.crashingObjects.contains(this))
                return;

            // The listener runs only on a true result, and a throwable from it goes to
            // ExceptionGuard on its own.
            if (success) {
                try {
                    listener.onFileReady(file);
                }catch(Throwable throwable){
                    ExceptionGuard.handleThrowable(this,throwable);
                }
            }
        }catch(Throwable t){
            ExceptionGuard.handleThrowable(this,t);
        }
    }
}
