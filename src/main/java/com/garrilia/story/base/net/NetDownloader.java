package com.garrilia.story.base.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The plain downloader that FileDownloader falls back to when an okdownload task fails: fetches a
 * URL with the shared OkHttp client into a file, reporting progress in percent. The file is
 * written beside its target and moved into place only once complete. download returns the call, which
 * a caller may cancel (TemplateDownloadPresenter does), or null for a URL that OkHttp rejects.
 */
public final class NetDownloader {

    public interface Callback {
        void onSuccess();

        void onProgress(int progress);

        void onFailure(Exception e, int code);
    }

    private static final NetDownloader INSTANCE = new NetDownloader();

    private NetDownloader() {
    }

    public static NetDownloader getInstance() {
        return INSTANCE;
    }

    public Call download(String url, final File file, final Callback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e, -1);
            return null;
        }
        Call call = NetworkClientFactory.getClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailure(new IOException("HTTP " + code), code);
                        return;
                    }
                    save(body, file, callback);
                    callback.onSuccess();
                } catch (IOException e) {
                    callback.onFailure(e, code);
                }
            }
        });
        return call;
    }

    private static void save(ResponseBody body, File file, Callback callback) throws IOException {
        File part = new File(file.getPath() + ".part");
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        callback.onProgress(percent);
                    }
                }
            }
        }
        if (file.exists() && !file.delete() || !part.renameTo(file)) {
            part.delete();
            throw new IOException("cannot move download into " + file);
        }
    }
}
