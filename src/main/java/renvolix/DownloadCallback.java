package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.Okio;

public class DownloadCallback implements okhttp3.Callback {

    /**
     * listener
     */
    private final Listener2 listener;

    /**
     * url
     */
    private final String url;

    /**
     * save file
     */
    private final File targetFile;

    private static okhttp3.OkHttpClient client;

    private static okhttp3.OkHttpClient getClient() {
        if (client == null) {
            client = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .build();
        }
        return client;
    }

    public static void start(Context context, String url, File targetFile, Listener2 listener) {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .build();

        getClient().newCall(request)
                .enqueue(new DownloadCallback(url, targetFile, listener));
    }

    /**
     * constructor
     *
     * @param url        url
     * @param targetFile target file
     * @param listener   listener
     */
    private DownloadCallback(String url, File targetFile, Listener2 listener) {
        this.url = url;
        this.targetFile = targetFile;
        this.listener = listener;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        if (response.isSuccessful()) {
            File file = File.createTempFile(targetFile.getName(), StringDecoder.decode(""), targetFile.getParentFile());

            int offset = 0;
            if (listener != null) {
                offset = listener.getExistingLength();
            }


            okhttp3.ResponseBody body = response.body();
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            if (offset > 0) {
                sink.write(body.source(), offset);
            } else {
                sink.writeAll(body.source());
            }

            sink.close();
            response.close();

            if (offset > 0 && offset != file.length()) {
                file.delete();
                return;
            }

            if (listener != null && listener.verify(url, file)) {
                targetFile.delete();
                file.renameTo(targetFile);
                listener.onComplete(url, targetFile);
            }
            file.delete();
        }
    }

    public interface Listener2 {

        int getExistingLength();

        boolean verify(String url, File file);

        void onComplete(String url, File file);
    }
}
