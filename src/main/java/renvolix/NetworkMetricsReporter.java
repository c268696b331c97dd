package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import org.zenlatec.analytics.AnalyticsLogger;
import org.json.JSONArray;

import java.net.InetSocketAddress;

/**
 * Reports metrics about a network call to analytics. Metrics include name resolution and connect
 * durations, request and response timings and byte counts.
 */
public class NetworkMetricsReporter {

    private static final String KEY_DEFAULT = StringDecoder.decode("");
    public static final String KEY_CALL_ID = StringDecoder.decode("");
    public static final String KEY_PATH = StringDecoder.decode("");
    public static final String KEY_PROTOCOL = StringDecoder.decode("");
    public static final String KEY_ATTEMPT_COUNT = StringDecoder.decode("");
    public static final String KEY_TOTAL_DURATION = StringDecoder.decode("");

    public static final String KEY_BYTES_SENT = StringDecoder.decode("");

    public static final String KEY_BYTES_RECEIVED = StringDecoder.decode("");
    public static final String KEY_CONNECT_DURATION = StringDecoder.decode("");

    public static final String KEY_QUERY = StringDecoder.decode("");
    public static final String KEY_FRAGMENT = StringDecoder.decode("");

    public static final String KEY_DNS_DURATION = StringDecoder.decode("");
    public static final String KEY_REQUEST_DURATION = StringDecoder.decode("");
    public static final String KEY_RESPONSE_DURATION = StringDecoder.decode("");
    public static final String KEY_REQUEST_BODY_DURATION = StringDecoder.decode("");
    public static final String KEY_RESPONSE_BODY_DURATION = StringDecoder.decode("");
    public static final String KEY_IDLE_DURATION = StringDecoder.decode("");
    public static final String KEY_HOST = StringDecoder.decode("");
    public static final String KEY_MESSAGE = StringDecoder.decode("");
    public static final String KEY_ERROR = StringDecoder.decode("");

    /**
     * Collects the metrics of a finished call and sends them.
     */
    public static void report(CallTrace trace) {

        //初始化一些默认值
        String callId = String.valueOf(trace.callId);
        String path = trace.requestUrl == null ? StringDecoder.decode("") : trace.requestUrl.toString();
        String redirectPath = trace.redirectUrl == null ? StringDecoder.decode("") : trace.redirectUrl.toString();
        if (path.contains(StringDecoder.decode(""))) {
            path = path.substring(0, path.indexOf('?'));
        }
        String redirectQuery, redirectFragment;
        if (redirectPath.contains(StringDecoder.decode(""))) {
            redirectFragment = redirectPath.substring(0,redirectPath.indexOf('?'));
            if ((redirectPath.length() - redirectFragment.length()) > 1) {
                redirectQuery = redirectPath.substring(redirectPath.indexOf('?') + 1, redirectPath.length());
            } else {
                redirectQuery = StringDecoder.decode("");
            }
        } else {
            redirectFragment = redirectPath;
            redirectQuery = "";
        }
        String queryString = StringDecoder.decode(trace.succeeded ? "" : "");
        //报错情况下的默认信息
        String fragmentString = trace.failure == null ? StringDecoder.decode("") : trace.failure.getMessage();

        long totalDuration = trace.totalDuration; //总耗时
        int attemptCount = trace.attempts.size(); // 请求次数
        long dnsDuration = 0L; //域名解析耗时
        long connectDurationMs = 0L; //tcp连接耗时
        long totalConnectDurationMs = 0L;
        long requestHeadersDurationMs = 0L;
        long requestDurationMs = 0L;
        long bytesSent = 0L;
        long responseStartDelayMs = 0L;
        long idleDurationMs = 0L;
        long bytesReceived = 0L;

        String statuCode = String.valueOf(trace.statusCode); //HTTP code
        int protocol = -100;
        JSONArray ips = new JSONArray();


        for (CallTrace.AttemptTrace attempt : trace.attempts) {
            protocol = attempt.protocol;
            for (CallTrace.ConnectionTrace connection : attempt.connections) {
                dnsDuration += connection.dnsDuration;
                connectDurationMs += connection.connectDuration;
                InetSocketAddress address = connection.address;
                if (address != null && address.getAddress() != null)
                    ips.put(connection.address.getAddress().getHostAddress());
            }
            //--------------- 上面dns和connect 是有可能为0的，因为okhttp可能重用连接------------------------

            totalConnectDurationMs += attempt.totalDuration;

            for (CallTrace.ResponseTrace response : attempt.responses) {
                bytesSent += response.bytesSent;
                requestHeadersDurationMs += response.requestHeadersDuration;
                requestDurationMs += response.requestDuration;
                bytesReceived += response.bytesReceived;
                responseStartDelayMs += response.responseStartDelay;
                idleDurationMs += response.idleDuration;
            }

        }

        sendReport(callId, path, protocol, attemptCount,
                dnsDuration, connectDurationMs, totalConnectDurationMs, totalDuration,
                queryString, fragmentString,
                requestHeadersDurationMs, requestDurationMs, bytesSent, responseStartDelayMs, idleDurationMs, bytesReceived,
                statuCode, redirectQuery, redirectFragment
        );
    }

    public static void sendReport(
            String callId,
            String path,
            int protocol,
            int attemptCount,
            long dnsDuration,
            long connectDuration,
            long totalConnectDuration,
            long totalDuration,
            String queryString,
            String fragmentString,

            long requestHeadersDuration, long requestDuration,
            long bytesSent, long responseStartDelay, long idleDuration,
            long bytesReceived,
            String statuCode,
            String redirectQuery,
            String redirectFragment
    ) {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_CALL_ID, callId);
        bundle.putString(KEY_PATH, path);
        bundle.putInt(KEY_PROTOCOL, protocol);
        bundle.putInt(KEY_ATTEMPT_COUNT, attemptCount);
        bundle.putLong(KEY_TOTAL_DURATION, dnsDuration);
        bundle.putLong(KEY_BYTES_SENT, connectDuration);
        bundle.putLong(KEY_BYTES_RECEIVED, totalConnectDuration);
        bundle.putLong(KEY_CONNECT_DURATION, totalDuration);
        bundle.putString(KEY_QUERY, queryString);
        bundle.putString(KEY_FRAGMENT, fragmentString);
        bundle.putLong(KEY_DNS_DURATION, requestHeadersDuration);
        bundle.putLong(KEY_REQUEST_DURATION, requestDuration);
        bundle.putLong(KEY_RESPONSE_DURATION, bytesSent);
        bundle.putLong(KEY_REQUEST_BODY_DURATION, responseStartDelay);
        bundle.putLong(KEY_RESPONSE_BODY_DURATION, idleDuration);
        bundle.putLong(KEY_IDLE_DURATION, bytesReceived);
        bundle.putString(KEY_HOST, statuCode);

        // 重定向信息
        bundle.putString(KEY_MESSAGE, redirectQuery);
        bundle.putString(KEY_ERROR, redirectFragment);


        AnalyticsLogger.getLogger(KEY_DEFAULT).logEvent(84017781, bundle);

    }


}
