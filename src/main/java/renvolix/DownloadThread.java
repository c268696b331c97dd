/*
 * Runs one download's connection phase on its own thread: run() builds the request URL, then sends
 * up to seven requests, following 301, 302, 303 and 307 redirects by hand and applying
 * addRequestHeaders before each. A 200 response hands the connection to readResponseHeaders, which
 * copies the size, ETag and MIME type into the shared task, derives a file name under the external
 * apollo_download directory and picks an unused local path. The task's handler then gets message
 * 3. Any failure goes to the same handler as message 4, with a status code, the last HTTP code and
 * a message. The redirects counter spans the loop and is read again when deciding whether to
 * re-derive the extension.
 */
package renvolix;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Connects to a download's URL on its own thread, follows redirects and
 * resolves the local file the download is written to.
 */
public final class DownloadThread extends Thread {
    /**
     * Shared download record: run() and readResponseHeaders read and overwrite its url, size, name
     * and path fields, and its handler receives the outcome.
     */
    public DownloadTask3 task;
    public Context context;
    /**
     * Callbacks to notify download progress events.
     */
    public AppSessionStore callback;
    /**
     * HTTP code of the most recent response in run(); it is sent as the second argument of the
     * failure message.
     */
    public int responseCode;
    /**
     * Number of requests made so far, redirects included.
     */
    public int redirects;

    /**
     * MIME-type of file to be downloaded.
     */
    public String mimeType;

    /**
     * Runs only on a 200 response, before the body is read. It fills task fields from the headers,
     * builds task.cacheKey from Content-Disposition, the URL or a default name when the key is
     * empty, then settles task.localPath, throwing code 492 when no free name is found.
     */
    public final void readResponseHeaders(HttpURLConnection connection) throws HttpStatusException {
        Context context = this.context;
        this.mimeType = DownloadThread2.normalizeContentType(connection.getContentType());
        DownloadTask3 task = this.task;
        task.etag = connection.getHeaderField("ETag");
        long totalBytes;
        // A Transfer-Encoding header makes the length unknown; a missing or non-numeric
        // Content-Length makes parseLong throw, which also yields -1.
        if (connection.getHeaderField("Transfer-Encoding") == null) {
            try {
                totalBytes = Long.parseLong(connection.getHeaderField("Content-Length"));
            } catch (NumberFormatException unused) {
                totalBytes = -1L;
            }
        } else {
            totalBytes = -1L;
        }
        // Only a positive length overwrites the task, so a size stored earlier stays when the
        // header is absent.
        if (totalBytes > 0) {
            task.totalBytes = totalBytes;
        }
        String disposition = connection.getHeaderField("Content-Disposition");
        // A name is derived only when the task has no cacheKey yet; an existing key is kept.
        if (TextUtils.isEmpty(task.cacheKey)) {
            String taskUrl = task.url;
            String mimeType2 = this.mimeType;
            Pattern pattern = NetworkChecker.CONTENT_DISPOSITION_PATTERN;
            boolean contentDisposition;
            String fileName = null;
            if (disposition != null) {
                try {
                    Matcher matcher = NetworkChecker.CONTENT_DISPOSITION_PATTERN.matcher(disposition);
                    if (matcher.find()) {
                        fileName = matcher.group(2);
                    } else {
                        // Fallback when the shared pattern finds nothing: take the first quoted
                        // filename value.
                        Matcher matcher2 = Pattern.compile("filename=\"(.+?)\"").matcher(disposition);
                        fileName = matcher2.find() ? matcher2.group(1) : null;
                    }
                } catch (IllegalStateException unused) {
                    fileName = null;
                }
                if (fileName != null) {
                    // The attachment flag later stops the extension from being rewritten to match
                    // the MIME type.
                    contentDisposition = disposition.contains("attachment");
                    // 47 is '/', so any directory part in the header's name is dropped: "a/b.pdf"
                    // becomes "b.pdf".
                    int nameStart = fileName.lastIndexOf(47) + 1;
                    if (nameStart > 0) {
                        fileName = fileName.substring(nameStart);
                    }
                } else {
                    contentDisposition = false;
                }
            } else {
                contentDisposition = false;
            }
            if (fileName == null) {
                String decode = Uri.decode(taskUrl);
                if (decode != null) {
                    int queryStart = decode.indexOf(63);
                    if (queryStart > 0) {
                        decode = decode.substring(0, queryStart);
                    }
                    if (!decode.endsWith("/")) {
                        int nameStart = decode.lastIndexOf(47) + 1;
                        if (nameStart > 0) {
                            fileName = decode.substring(nameStart);
                        }
                    }
                }
            }
            if (fileName == null) {
                fileName = "downloadfile";
            }
            int lastIndexOf = fileName.lastIndexOf(46);
            // With no dot, an extension from the MIME type is appended, e.g. "report" with
            // application/pdf becomes "report.pdf" via MimeTypeMap; unmapped text types get .html
            // or .txt, anything else .bin.
            if (lastIndexOf < 0) {
                String extension = null;
                if (mimeType2 != null) {
                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType2);
                    if (extension != null) {
                        extension = "." + extension;
                    }
                }
                if (extension == null) {
                    if (mimeType2 != null && mimeType2.toLowerCase(Locale.ROOT).startsWith("text/")) {
                        if (mimeType2.equalsIgnoreCase("text/html")) {
                            extension = ".html";
                        } else {
                            extension = ".txt";
                        }
                    } else {
                        extension = ".bin";
                    }
                }
                fileName = fileName.concat(extension);
            } else if (mimeType2 == null || !(contentDisposition
                    || "application/octet-stream".equals(mimeType2) || "text/plain".equals(mimeType2))) {
                // Replace the extension when it does not match the reported MIME type.
                String extension2 = null;
                // An existing extension is swapped only when MimeTypeMap knows it and it names a
                // different type: "photo.jpg" served as image/png becomes "photo.png". Unknown
                // extensions stay, and "apk" is kept when the MIME type maps to "man".
                if (mimeType2 != null) {
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(lastIndexOf + 1));
                    if (type != null && !type.equalsIgnoreCase(mimeType2)) {
                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType2);
                        if (extension != null && (!fileName.substring(lastIndexOf + 1).equals("apk") || !extension.equals("man"))) {
                            extension2 = "." + extension;
                        }
                    }
                }
                if (extension2 == null) {
                    extension2 = fileName.substring(lastIndexOf);
                }
                fileName = fileName.substring(0, lastIndexOf).concat(extension2);
            }
            HashMap settings = DownloadConfig.settings;
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/apollo_download/");
            if (!file.exists()) {
                file.mkdirs();
            }

            Uri uri = Uri.withAppendedPath(Uri.fromFile(file), fileName);
            task.cacheKey = uri.toString();
        }
        // Without byte-range support the download can't resume, so progress is reset to zero and
        // any partial file at the old localPath is deleted.
        if ("bytes".equals(connection.getHeaderField("Accept-Ranges"))) {
            task.multiThread = true;
        } else {
            task.multiThread = false;
            task.currentBytes = 0L;
            if (!TextUtils.isEmpty(task.localPath)) {
                String localPath = task.localPath;
                File file = new File(localPath);
                file.delete();
            }
        }
        // An unknown size is reported as a "no_size" event carrying the task id, URL and referrer.
        if (task.totalBytes == -1L) {
            long downloadId = task.id;
            String linkAddress = task.url;
            String referrerUrl = task.refUrl;
            Bundle bundle2 = new Bundle();
            bundle2.putString("id_s", String.valueOf(downloadId));
            bundle2.putString("result_info_s", "no_size");
            bundle2.putString("link_address_s", linkAddress);

            bundle2.putString("ref_url_s", referrerUrl);
            DownloadEvents.logEvent(context, bundle2);
        }
        // m3u8 tasks stop here and keep their current localPath and fileType.
        if (MediaUtils.isM3u8Type(task.fileType, task.localPath)) {
            return;
        }
        if (DownloadHelper.getInstance(context.getApplicationContext()).suppressNotify) {
            // The extension is re-derived from the MIME type unless the 200 came from the first
            // request, the MIME type equals the stored fileType and the key does not end in .bin.
            boolean needMimeSniffing = true;
            if (redirects <= 1 && TextUtils.equals(task.fileType, this.mimeType)) {
                String currentKey = task.cacheKey;
                if (currentKey == null || !currentKey.endsWith(".bin")) {
                    needMimeSniffing = false;
                }
            }
            if (needMimeSniffing && !TextUtils.isEmpty(this.mimeType)) {
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                String extension = singleton.getExtensionFromMimeType(this.mimeType);
                if (extension != null && extension.length() != 0) {
                    if (!"null".equals(extension) && !"bin".equals(extension)) {
                        // Everything after the last dot of the key is replaced, e.g. "clip.bin"
                        // with video/mp4 becomes "clip.mp4", and fileType follows the MIME type;
                        // the extensions "bin" and "null" are never applied.
                        int dotIndex = task.cacheKey.lastIndexOf(".");
                        String prefix = task.cacheKey.substring(0, dotIndex + 1);
                        task.cacheKey = prefix.concat(extension);
                        task.fileType = this.mimeType;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(task.fileType) && !TextUtils.isEmpty(this.mimeType)) {
            task.fileType = this.mimeType;
        }
        String cacheKey = task.cacheKey;
        String fileType = task.fileType;
        int state = task.destination;
        long total = task.totalBytes;
        AppSessionStore callback = this.callback;
        Random random = FileNameUtils.RANDOM;
        File cacheFile = new File(cacheKey);

        String fileName = cacheFile.getName();
        // Names over 70 characters keep their first 70 characters plus the part from the last dot,
        // so a long name ending in ".mp4" is still an .mp4.
        if (fileName.length() > 70) {
            String suffix = fileName.substring(fileName.lastIndexOf(46));
            fileName = fileName.substring(0, 70).concat(suffix);
        }
        String extension = "";
        // Quote, colon, question mark, pipe and backslash are stripped from the name; Uri.parse
        // then turns the file: string back into a plain path.
        String cleanName = fileName.replaceAll("[\":?|]", "").replace("\\", "");
        String fullPath = cacheFile.getParent() + "/" + cleanName;
        String path = Uri.parse(!fullPath.startsWith("file:") ? "file://".concat(fullPath) : fullPath).getPath();

        callback.checkFreeSpace(path, total);
        int dotIndex = path.lastIndexOf(46);
        // A dot counts as an extension only when it follows the last '/', so "/dir.v2/file" has
        // none.
        boolean noExtension = !(dotIndex >= 0 && dotIndex >= path.lastIndexOf(47));
        // Destination 4 keeps the file's own extension unchanged; other destinations may take one
        // from fileType through FileNameUtils.getExtension.
        if (state == 4) {
            if (!noExtension) {
                extension = path.substring(dotIndex);
                path = path.substring(0, dotIndex);
            }
        } else if (noExtension) {
            extension = FileNameUtils.getExtension(fileType, true);
        } else {
            extension = null;
            if (fileType != null) {
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dotIndex + 1));
                // The current extension stays unless it maps to no MIME type or to one other than
                // fileType; then FileNameUtils supplies one, and a null from it falls back to the
                // current extension.
                if (mimeTypeFromExtension == null || !mimeTypeFromExtension.equalsIgnoreCase(fileType)) {
                    extension = FileNameUtils.getExtension(fileType, false);
                }
            }
            if (extension == null) {
                extension = path.substring(dotIndex);
            }
            path = path.substring(0, dotIndex);
        }
        // A combined path and extension equal to "recovery", case ignored, is treated like a taken
        // name.
        boolean reservedName = "recovery".equalsIgnoreCase(path + extension);
        String localPath = CommonUtils.concat(path, extension);
        if (CommonUtils6.fileExists(localPath) || reservedName) {
            // Append a growing random number until an unused name is found.
            String prefix = path.concat("-");
            int number = 1;
            boolean found = false;
            // The outer loop widens the random step tenfold, from 1 up to 100000000, with nine
            // tries each, so at most 81 names are checked. With range 1, nextInt returns 0, so the
            // first tries are "-1" to "-9" in order; later tries jump by 1 to range.
            for (int range = 1; range < 1000000000 && !found; range *= 10) {
                for (int attempt = 0; attempt < 9; attempt++) {
                    localPath = prefix + number + extension;
                    if (!CommonUtils6.fileExists(localPath)) {
                        found = true;
                        break;
                    }
                    number += random.nextInt(range) + 1;
                }
            }
            if (!found) {
                throw new HttpStatusException(492, "failed to generate an unused filename on internal download storage");
            }
        }

        // DRM messages get ".fl" in place of their last extension, or appended when the path has
        // no dot.
        if ("application/vnd.oma.drm.message".equals(fileType)) {
            int drmDotIndex = localPath.lastIndexOf(".");
            if (drmDotIndex != -1) {
                localPath = localPath.substring(0, drmDotIndex);
            }
            localPath = localPath.concat(".fl");
        }

        task.localPath = localPath;
    }

    @Override
    public final void run() {
        // Every exception, including HttpStatusException from readResponseHeaders, ends as a
        // single message 4 to the handler; success sends message 3 and returns.
        Context context = this.context;
        DownloadTask3 task = this.task;
        try {
            URL url;
            try {
                String downloadingUrl = "";
                // For m3u8 tasks, a downloading URL parsed from the cookie field replaces task.url
                // when present.
                if (MediaUtils.isM3u8Type(task.fileType, task.localPath) && !TextUtils.isEmpty(task.cookie)) {
                    ParsedUrl info = MediaUtils.parseDownloadInfo(task.cookie);
                    String externalUrl = info != null ? info.downloadingUrl : null;
                    if (!TextUtils.isEmpty(externalUrl)) {
                        downloadingUrl = externalUrl;
                    }
                }
                // Spaces are encoded as %20 before parsing, and the result is stored back in the
                // task; a malformed URL becomes status 400.
                String newUrl = (TextUtils.isEmpty(downloadingUrl) ? task.url.toString() : downloadingUrl).replace(" ", "%20");
                task.url = newUrl;
                url = new URL(newUrl);
            } catch (MalformedURLException e) {
                throw new HttpStatusException(e, 400);
            }
            while (true) {
                // Post-increment: values 0 to 6 pass, so at most seven requests are sent and the
                // eighth attempt fails with 497.
                if (redirects++ >= 7) {
                    throw new HttpStatusException(497, "Too many redirects");
                }

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    // Redirects are followed by hand so each hop is counted and realUrl can be
                    // recorded.
                    connection.setInstanceFollowRedirects(false);
                    DownloadHelper.getInstance(context);
                    connection.setConnectTimeout(60000);
                    DownloadHelper.getInstance(context);
                    connection.setReadTimeout(60000);
                    addRequestHeaders(connection);
                    int responseCode = connection.getResponseCode();
                    this.responseCode = responseCode;
                    if (responseCode == 200) {
                        // An unknown size of -1 still passes; the start event is logged before the
                        // headers are read.
                        if (task.totalBytes >= -1L) {
                            DownloadEvents.logDownloadStart(context, task.url, task.id, task.refUrl);
                        }
                        readResponseHeaders(connection);
                        task.handler.sendEmptyMessage(3);
                        return;
                    } else if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        // Location is resolved against the current URL, so relative redirects
                        // work.
                        String redirectUrl = new URL(url, location).toString().replace(" ", "%20");
                        url = new URL(redirectUrl);
                        task.realUrl = redirectUrl;
                        // Only a permanent redirect replaces the task's URL. Other redirects
                        // update realUrl only.
                        if (responseCode == 301) {
                            task.url = url.toString();
                        }
                    } else if (responseCode == 403 && (!TextUtils.isEmpty(connection.getRequestProperty("Cookie")) || !TextUtils.isEmpty(connection.getRequestProperty("Referer")))) {
                        task.clearChunks();
                    } else if (responseCode == 403 || responseCode == 503) {
                        // Retry-After is read as an int in seconds; a missing or unparsable value
                        // gives -1, which is stored as 0. Both 403 and 503 are then reported as
                        // 503.
                        long retryAfter = connection.getHeaderFieldInt("Retry-After", -1);
                        task.retryAfter = retryAfter;
                        if (retryAfter < 0) {
                            task.retryAfter = 0L;
                        }
                        throw new HttpStatusException(503, connection.getResponseMessage());
                    } else if (responseCode != 500) {
                        // Any other code except 500 goes to checkResponse with its code and
                        // message.
                        HttpStatusException.checkResponse(responseCode, connection.getResponseMessage());
                        throw null;
                    } else {
                        throw new HttpStatusException(500, connection.getResponseMessage());
                    }
                } catch (IOException e) {
                    // A non-empty I/O error message is sent as a "download_http_error" event, and
                    // the error is then reported as 495.
                    String message = e.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "download_http_error");
                        bundle.putString("text_s", message);
                        AppUtils.sendEvent("default", 67247477, bundle);
                    }
                    e.printStackTrace();
                    throw new HttpStatusException(e, 495);
                } finally {
                    // Each connection, redirect hops included, is closed before the next request
                    // or exit.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        } catch (HttpStatusException statusError) {
            // Status errors carry their own code as the first argument; any other Throwable is
            // reported as 491.
            int lastResponseCode = responseCode;

            String message = statusError.getMessage();

            Handler handler = task.handler;
            handler.sendMessage(handler.obtainMessage(4, statusError.statusCode, lastResponseCode, message));
        } catch (Throwable error) {
            int lastResponseCode = responseCode;

            String message = error.getMessage();

            Handler handler = task.handler;
            handler.sendMessage(handler.obtainMessage(4, 491, lastResponseCode, message));
        }
    }

    /**
     * Applies the task's headers to a fresh connection, so it has to run before the request is
     * sent.
     */
    public final void addRequestHeaders(HttpURLConnection connection) {
        DownloadTask3 task = this.task;
        List<Pair<String, String>> list = task.requestHeaders;
        for (Pair<String, String> header : Collections.unmodifiableList(list)) {
            // Entries with an empty name or value are skipped; addRequestProperty keeps repeated
            // names as separate values.
            if (!TextUtils.isEmpty((CharSequence) header.second) && !TextUtils.isEmpty((CharSequence) header.first)) {
                connection.addRequestProperty((String) header.first, (String) header.second);
            }
        }
        // When no header set User-Agent, the task's etag value is sent, or the fixed mobile
        // WebView string when etag is null.
        if (connection.getRequestProperty("User-Agent") == null) {
            String etag = task.etag;
            if (etag == null) {
                etag = "Mozilla/5.0 (Linux; Android 7.1.1; NX563J Build/NMF26X; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/56.0.2924.87 Mobile Safari/537.36";
            }
            connection.addRequestProperty("User-Agent", etag);
        }

        connection.setRequestProperty("Accept", "*/*");
    }
}
