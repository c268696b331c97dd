/*
 * Logs each OkHttp call at a detail level read from logLevel. Level 1 passes the request on
 * untouched. Level 3 adds headers, and level 4 adds headers and readable bodies. Any other value
 * logs only the request start line and the response status line. Some lines go through the
 * ServiceDispatcher from Constants8.defaultFactory via logLongMessage, and others go to Logcat
 * under tag "OkHttp" through logChunked, split at 3072 characters. Every throwable, checked ones
 * included, is rethrown unchanged through sneakyThrow.
 */
package renvolix;

import android.util.Log;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okio.Buffer;
import okio.BufferedSource;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * HTTP日志拦截器，长度大于3072的Log分段输出，避免被截断
 */
public final class HttpLogInterceptor implements okhttp3.Interceptor {
    /**
     * Used as the body charset whenever the body's content type is missing or names no charset.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Volatile, so a level set from another thread is seen by the next intercept call. Each call
     * reads it only once.
     */
    public volatile int logLevel;

    /**
     * Judges a body by a sample: it copies at most the first 64 bytes, so the caller's buffer is
     * not consumed, and decodes at most 16 code points. A NUL byte is an ISO control character and
     * not whitespace, so it makes the result false. A tab or newline is whitespace and passes. If
     * the sample ends inside a multi-byte UTF-8 sequence, the read throws EOFException and the
     * body counts as binary.
     */
    public static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Takes the smaller of the buffer size and 64. A 10-byte buffer copies 10 bytes.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) {
        // 受检异常不声明，原样抛出
        try {
            ServiceDispatcher logger = Constants8.defaultFactory;

            // Reading the field once keeps every branch of this call on the same level, even if
            // another thread changes it mid-request.
            int level = this.logLevel;

            okhttp3.Request request = chain.request();
            if (level == 1) {
                return chain.proceed(request);
            }

            boolean logBody = level == 4;
            boolean logHeaders = logBody || level == 3;
            okhttp3.RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;

            // With no connection, the start line shows HTTP/1.1.
            okhttp3.Connection connection = chain.connection();

            okhttp3.Protocol protocol = connection != null ? connection.protocol() : okhttp3.Protocol.HTTP_1_1;

            String requestStartMessage = "--> "
                    + request.method()
                    + ' ' + request.url()
                    + ' ' + protocol;

            // The body size goes on the start line only when headers are not logged. contentLength
            // is -1 when unknown, which prints as "(-1-byte body)".
            if (!logHeaders && hasRequestBody) {
                requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
            }
            logger.logLongMessage(requestStartMessage);

            // Content-Type and Content-Length are logged from the body itself, because they may
            // not yet be among the request headers. The header loop below skips them so they are
            // not logged twice.
            if (logHeaders) {
                if (hasRequestBody) {
                    if (requestBody.contentType() != null) {
                        logger.logLongMessage("Content-Type: " + requestBody.contentType());
                    }
                    if (requestBody.contentLength() != -1) {
                        logger.logLongMessage("Content-Length: " + requestBody.contentLength());
                    }
                }

                okhttp3.Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    String name = headers.name(i);
                    // Skip headers from the request body as they are explicitly logged above.
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        logChunked(name + ": " + headers.value(i));
                    }
                }

                // The body is left out unless the level is 4 and a body exists.
                if (!logBody || !hasRequestBody) {
                    logChunked("--> END " + request.method());
                } else if (bodyEncoded(request.headers())) {
                    logChunked("--> END " + request.method() + " (encoded body omitted)");
                } else {
                    Buffer buffer = new Buffer();
                    // Copies the request body into a local buffer for logging, so the body is
                    // written once here before proceed sends it.
                    requestBody.writeTo(buffer);

                    Charset charset = UTF_8;
                    final MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF_8);
                    }

                    logger.logLongMessage("");
                    if (isPlainText(buffer)) {
                        logger.logLongMessage(buffer.readString(charset));
                        logger.logLongMessage("--> END "
                                + request.method()
                                + " (" + requestBody.contentLength()
                                + "-byte body)");
                    } else {
                        logger.logLongMessage("--> END "
                                + request.method()
                                + " (binary "
                                + requestBody.contentLength()
                                + "-byte body omitted)");
                    }
                }
            }

            // The timer starts after request logging, so the measured time covers only proceed and
            // the calls after it in the chain.
            long startNs = System.nanoTime();
            okhttp3.Response response;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                logChunked("<-- HTTP FAILED: " + e);
                throw e;
            }
            // Integer division truncates to whole milliseconds. 2,500,000 ns logs as 2ms.
            long tookMs = (System.nanoTime() - startNs) / 1000000;

            ResponseBody responseBody = response.body();
            // -1 means the length is unknown. It prints as "unknown-length" on the status line.
            long contentLength = responseBody.contentLength();
            String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
            logChunked("<-- "
                    + response.code()
                    + ' ' + response.message()
                    + ' ' + response.request().url()
                    + " (" + tookMs + "ms"
                    + (!logHeaders ? (", " + bodySize + " body") : "")
                    + ')');


            if (logHeaders) {
                okhttp3.Headers headers = response.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    logChunked(headers.name(i) + ": " + headers.value(i));
                }
                // hasBody decides from the method, status code and framing headers whether a
                // response body can exist.
                if (!logBody || !hasBody(response)) {
                    logChunked("<-- END HTTP");
                } else if (bodyEncoded(response.headers())) {
                    logChunked("<-- END HTTP (encoded body omitted)");
                } else {
                    BufferedSource source = responseBody.source();
                    // Pulls the whole body into the source's own buffer without consuming it, so
                    // the app can still read the full body from the response afterwards.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();

                    Charset charset = UTF_8;
                    final MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        // An unsupported charset name ends body logging early. The response is
                        // still returned normally.
                        try {
                            charset = contentType.charset(UTF_8);
                        } catch (UnsupportedCharsetException e) {
                            logger.logLongMessage("");
                            logger.logLongMessage("Couldn't decode the response body; charset is likely malformed.");
                            logger.logLongMessage("<-- END HTTP");
                            return response;
                        }
                    }

                    // Binary bodies log only their buffered size.
                    if (!isPlainText(buffer)) {
                        logger.logLongMessage("");
                        logger.logLongMessage("<-- END HTTP (binary "
                                + buffer.size()
                                + "-byte body omitted)");
                        return response;
                    }

                    // A declared length of 0 prints no body text. An unknown length of -1 still
                    // prints whatever was buffered.
                    if (contentLength != 0) {
                        logger.logLongMessage("");
                        // Reads from a clone, because reading the shared buffer would drain the
                        // body before the app gets it.
                        logger.logLongMessage(buffer.clone().readString(charset));
                    }

                    // The closing line goes straight to Logcat under tag "OkHttp", not through
                    // logger.
                    String message = "<-- END HTTP (" + buffer.size() + "-byte body)";
                    if (message.length() == 0) {
                        return response;
                    }
                    if (message.length() <= 3072) {
                        Log.e("OkHttp", message);
                        return response;
                    }
                    while (message.length() > 3072) {
                        String substring = message.substring(0, 3072);
                        message = message.replace(substring, "");
                        Log.e("OkHttp", substring);
                    }
                    Log.e("OkHttp", message);
                    return response;
                }
            }
            return response;
        } catch (Throwable throwable) {
            // Rethrows any throwable unwrapped, so checked IOExceptions reach OkHttp as
            // themselves, not wrapped in a RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * 按3072字符分段输出到Logcat
     */
    private static void logChunked(String message) {
        // Empty messages write nothing.
        if (message.length() == 0) {
            return;
        }
        if (message.length() <= 3072) {
            Log.e("OkHttp", message);
            return;
        }
        // Writes full 3072-character pieces, then the remainder. A 7000-character message logs as
        // 3072, 3072 and 856 characters.
        while (message.length() > 3072) {
            String substring = message.substring(0, 3072);
            message = message.substring(3072);
            Log.e("OkHttp", substring);
        }
        Log.e("OkHttp", message);
    }

    /**
     * 是否有body
     *
     * @param response response
     * @return boolean
     */
    private static boolean hasBody(final okhttp3.Response response) {
        // A HEAD response never has a body, whatever its headers say.
        if (response.request().method().equals("HEAD")) {
            return false;
        }
        int responseCode = response.code();
        // Any status outside 100–199 that is not 204 or 304 counts as having a body. For 1xx, 204
        // and 304, a body counts only when Content-Length parses or Transfer-Encoding is chunked.
        // For example, 304 with "Content-Length: 10" returns true.
        if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
            return true;
        }

        long contentLength = -1;
        String s = response.headers().get("Content-Length");
        try {
            // A missing or non-numeric Content-Length stays -1.
            contentLength = s != null ? Long.parseLong(s) : -1L;
        } catch (NumberFormatException ignored) {
        }

        return contentLength != -1 || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
    }

    /**
     * True only when Content-Encoding is present and is not "identity", case ignored.
     */
    private static boolean bodyEncoded(final okhttp3.Headers headers) {
        final String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
