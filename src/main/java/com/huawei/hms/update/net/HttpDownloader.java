package com.huawei.hms.update.net;

import android.content.Context;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.IOUtils;
import com.garrilia.story.android.StringDecoder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Update HTTP downloader.
 */
public class HttpDownloader implements Downloader {
    private HttpURLConnection connection;

    /**
     * Download status: -1 idle, 0 connection opened, 1 stop requested.
     */
    private volatile int state = -1;

    /**
     * Copy the stream.
     *
     * @param input the stream to read from
     * @param output the stream to write to
     * @throws IOException IO exception
     * @throws DownloadCanceledException if a stop was requested while copying
     */
    private void copy(InputStream input, OutputStream output) throws IOException, DownloadCanceledException {
        byte[] buffer = new byte[4096];
        int read;
        while (true) {
            read = input.read(buffer);
            if (-1 == read) {
                break;
            }
            output.write(buffer, 0, read);
            if (state != 1) {
                continue;
            } else {
                throw new DownloadCanceledException(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Open connection.
     *
     * @param urlPath the url for the connection.
     * @param ctx the context used to configure HTTPS connections.
     * @throws IOException IO exception
     */
    private void openConnection2(String urlPath, Context ctx) throws IOException {
        if (state == 0) {
            HMSLog.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        URL url = new URL(urlPath);
        connection = (HttpURLConnection) url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            HttpsConfigurator.configure((HttpsURLConnection) connection, ctx);
        }
        // setting the connection timeout
        connection.setConnectTimeout(30000);
        // setting the read timeout
        connection.setReadTimeout(30000);
        // setting the connection for the input
        connection.setDoInput(true);
        // allowing output on the connection
        connection.setDoOutput(true);
        // not using the caches
        connection.setUseCaches(false);
        // setting the redirection for the connection
        connection.setInstanceFollowRedirects(true);
        // setting status
        state = 0;
    }

    /**
     * Download.
     *
     * @param urlPath the url for the download
     * @param fos the outputstream for the download
     * @param readBytes start of the requested range; a range is requested only if the value is greater than 0.
     * @param limitMaxDownloadSize end of the requested range.
     * @return the response code; the body is copied only for 206 on a range request, or 200 otherwise.
     * @throws IOException I/O err.
     */
    @Override
    public int download(String urlPath, OutputStream fos, int readBytes, int limitMaxDownloadSize, final Context ctx) throws IOException, DownloadCanceledException {
        InputStream input = null;

        try {
            openConnection2(urlPath, ctx);
            connection.setRequestMethod(StringDecoder.decode(""));
            if (readBytes > 0) {
                connection.addRequestProperty(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode("")).append(readBytes).append(StringDecoder.decode("")).append(limitMaxDownloadSize).toString());
            }
            int responseCode = connection.getResponseCode();
            if ((readBytes > 0 && responseCode == 206) || (readBytes <= 0 && responseCode == 200)) {
                input = connection.getInputStream();
                copy(new BufferedInputStream(input, 4096), fos);
                fos.flush();
            }
            return responseCode;
        } finally {
            // close the input
            IOUtils.closeQuietly(input);
        }
    }

    @Override
    public void disconnect() {
        state = -1;
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public void stop() {
        state = 1;
    }
}
