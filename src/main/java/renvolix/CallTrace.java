package renvolix;

import android.os.SystemClock;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Represents a logical usage of the {@code Call} interface (see OkHttp's Javadoc for a definition
 * of that term). This involves one or more {@link CallTrace.AttemptTrace} segments as well as the
 * overall start and end time of the entire call.
 */
public class CallTrace {

    /** A random number generator for the CallTrace IDs. */
    private static final Random random = new Random(System.currentTimeMillis());

    private static final String KEY_TOSTRING_PREFIX = StringDecoder.decode("");
    public final long callId;
    public final List<AttemptTrace> attempts = new ArrayList<>();
    public boolean succeeded;
    public IOException failure;
    /** Overall duration of this call in milliseconds. */
    public long totalDuration;
    public okhttp3.HttpUrl requestUrl;//请求URL
    public okhttp3.HttpUrl redirectUrl;
    public int statusCode;//HTTP code
    public boolean debug;
    /** Overall start of the call in elapsedRealtime(). */
    private long startTime;

    public CallTrace(boolean debug) {
        this.debug = debug;
        this.callId = random.nextLong();
    }

    /** Returns the string form of the given object. */
    static String describe(Object object) {
        return String.valueOf(object);
    }

    public AttemptTrace startAttempt() {
        AttemptTrace attemptTrace = new AttemptTrace();
        attempts.add(attemptTrace);
        return attemptTrace;
    }

    public void recordFailure(IOException e, okhttp3.Call call, long realTime) {
        this.totalDuration = realTime - startTime;
        this.failure = e;
    }

    public void recordStatusCode(okhttp3.Response response) {
        this.statusCode = response.code();
    }

    public void recordSuccess(okhttp3.Call call, long realTime) {
        this.totalDuration = realTime - startTime;
        this.succeeded = true;
    }

    public void recordStart(okhttp3.Call call, long realTime) {
        this.startTime = realTime;
        this.requestUrl = call.request().url();
    }

    @Override
    public String toString() {
        return describe(this);
    }

    /**
     * Represents one attempt to fulfill the call.
     */
    public static class AttemptTrace {
        public final byte protocol = NetworkUtils.getNetworkClass(AppContext2.getContext());
        public final List<ConnectionTrace> connections = new ArrayList<>();
        public final List<ResponseTrace> responses = new ArrayList<>();
        /** Overall duration of this attempt in milliseconds. */
        public long totalDuration;
        private long attemptStart;

        AttemptTrace() {
        }

        public ConnectionTrace startConnection() {
            ConnectionTrace connection = new ConnectionTrace();
            connections.add(connection);
            return connection;
        }

        public void setAttemptStart(long realtime) {
            this.attemptStart = realtime;
        }

        public ResponseTrace startResponse() {
            ResponseTrace response = new ResponseTrace();
            responses.add(response);
            return response;
        }

        public void setAttemptEnd(long realtime) {
            this.totalDuration = realtime - this.attemptStart;
        }

        @Override
        public String toString() {
            return describe(this);
        }
    }

    /**
     * This represents a single connection attempt: something from the DNS lookup phase through to
     * the SSL key handshake (if necessary).
     */
    public static class ConnectionTrace {
        public Proxy proxy;
        public InetSocketAddress address;
        /** Duration of DNS lookup for this attempt in milliseconds. */
        public long dnsDuration;
        /** Duration of connection to the server site for this attempt in milliseconds. */
        public long connectDuration;
        /** Duration of SSL certificate exchange & verification for this attempt in milliseconds. */
        public long secureDuration;
        private long dnsStart;
        private long connectStart;

        private long connectEnd;

        public void setDnsStart(long startTime) {
            dnsStart = startTime;
        }

        public void setConnectStart(long startTime, InetSocketAddress address, Proxy proxy) {
            connectEnd = startTime;
            this.address = address;
            this.proxy = proxy;
        }

        public void setDnsEnd(long endTime) {
            dnsDuration = endTime - dnsStart;
        }

        public void setConnectEnd(long endTime) {
            connectStart = endTime;
        }

        public void setSecureStart(long startTime) {
            secureDuration = startTime - connectStart;
        }

        public void setSecureEnd(long endTime) {
            connectDuration = endTime - connectEnd;
        }

        @Override
        public String toString() {
            return describe(this);
        }
    }

    /**
     * Once a connection is made with the server, the client can send/receive data over that
     * connection.
     */
    public static class ResponseTrace {
        public long bytesSent;
        public long bytesReceived;
        public int responseStatusCode; //HTTP code
        public long responseStartDelay;
        public long requestBodyDuration;
        public long requestDuration;
        public long requestHeadersDuration;
        public long responseBodyDuration;
        public long responseHeadersDuration;

        public long idleDuration;
        private long requestHeadersStart;
        private long requestHeadersEnd;
        private long requestBodyStart;
        private long requestBodyEnd;

        private long responseBodyStart;

        private long responseHeadersEnd;
        private long responseStart;
        private long elapsedStart;

        public void setStartTime(long elapsedStart) {
            this.elapsedStart = elapsedStart;
        }


        ResponseTrace() {
            elapsedStart = SystemClock.elapsedRealtime();
        }


        public void markRequestHeadersEnd(long realTime) {
            this.requestBodyDuration = realTime - responseStart;
        }

        public void markRequestBodyEnd(long realTime, okhttp3.Request requestBody) {
            this.requestBodyEnd = realTime;
            this.requestHeadersDuration = realTime - requestHeadersEnd;
        }


        /** Marks when the server's response headers have been received. */
        public void markResponseHeadersEnd(okhttp3.Response response, long realTime) {
            this.responseStartDelay = realTime - responseHeadersEnd;
            responseStatusCode = response.code();
        }

        public void markResponseStart(long startTime, long realTime) {
            this.bytesReceived = startTime;
            responseStart = realTime;
            idleDuration = realTime - requestHeadersStart;
        }

        public void markResponseBodyEnd(long syncTime, long realTime) {
            this.bytesSent = syncTime;
            responseBodyStart = realTime;
            requestDuration = responseBodyStart - requestBodyStart;

        }

        /** Marks the time when the client starts sending headers */
        public void markRequestHeadersStart(long realTime) {
            this.requestHeadersEnd = realTime;
            responseBodyDuration = requestHeadersEnd - elapsedStart;
        }

        public void markResponseBodyStart(long realTime) {
            this.responseHeadersEnd = realTime;
            responseHeadersDuration = responseHeadersEnd - Math.max(responseBodyStart, requestBodyEnd);
        }

        public void markRequestBodyStart(long realTime) {
            this.requestBodyStart = realTime;
        }

        public void markRequestStart(long realTime) {
            this.requestHeadersStart = realTime;
        }

        @Override
        public String toString() {
            return describe(this);
        }
    }
}
