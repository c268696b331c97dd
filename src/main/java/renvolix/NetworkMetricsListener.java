/*
 * Collects timing, size and outcome data for one HTTP call from network event callbacks and logs
 * it as one analytics event when the call ends or fails. Each callback records a numbered state
 * through recordState and stamps SystemClock.elapsedRealtime on the current ConnectionGroup,
 * ConnectionInfo or RequestInfo. A matching end event turns each start stamp into a duration.
 * Those three objects are shared cursors that must be created in event order: onCallStart makes
 * the first group, onDnsStart the connection, and secure-connect or request-header events the
 * stream.
 */
package renvolix;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class NetworkMetricsListener extends EventListenerBase {

    /**
     * Request and response timings go to this stream; once set, it is replaced only by
     * onSecureConnectStart or by a new stream from recordState.
     */
    public RequestInfo currentStream;
    public ConnectionInfo currentConnection;
    /**
     * New connections and streams are appended to this group; it is replaced when DNS starts again
     * after a secure connect end.
     */
    public ConnectionGroup currentRequest;
    /**
     * Consumed by onCallEnd: while this is true, that call end only clears it and skips the
     * report.
     */
    public boolean redirected;
    /**
     * Holds the last code passed to recordState, 0 before the first event; each callback has its
     * own fixed code, such as 2 for DNS start, 17 for response body end and 18 for secure connect
     * end.
     */
    public int state;
    /**
     * Per-call totals and URLs that reportCall reads; this one instance is reused for every event
     * on the listener.
     */
    public final StreamState callInfo = new StreamState();

    /**
     * Flattens the call into one Bundle of URL parts, outcome and durations summed over every
     * group, connection and stream, and logs it through the default analytics logger.
     */
    public static void reportCall(StreamState callInfo) {
        long id = callInfo.id;
        ArrayList<ConnectionGroup> sList = callInfo.items;

        String idStr = String.valueOf(id);
        String urlString = "empty url";
        if (callInfo.head != null) {
            urlString = callInfo.head.url;
        }
        String urlEnd = "empty url";
        if (callInfo.tail != null) {
            urlEnd = callInfo.tail.url;
        }
        String paramStr = "";

        if (urlString.contains("?")) {
            urlString = urlString.substring(0,
                urlString.indexOf('?'));
        }

        if (urlEnd.contains("?")) {
            String pathEnd = urlEnd.substring(0, urlEnd.indexOf('?'));
            if (urlEnd.length() - pathEnd.length() > 1) {
                paramStr = urlEnd.substring(urlEnd.indexOf('?') + 1, urlEnd.length());
            } else {
                paramStr = "empty param";
            }
            urlEnd = pathEnd;
        }
        // Gives "1" only when onCallEnd closed the call; a failed call reports "0" along with its
        // exception message.
        String msgStr = callInfo.closed ? "1" : "0";
        Throwable failError = callInfo.error;
        String failMsg =
            failError == null ? "empty exception" : failError.getMessage();
        // req_count_l counts ConnectionGroups, not streams.
        int size = sList.size();
        long total = callInfo.timestamp;

        JSONArray iplist = new JSONArray();
        String httpCode = String.valueOf(callInfo.count);
        int size1 = sList.size();

        long conTime = 0;
        long connTime = 0;
        long wTime = 0;
        long rqbSize = 0;
        long rsbTime = 0;
        long rsbSize = 0;
        int netType = -100;
        long rsbTime2 = 0;
        long rqbTime = 0;
        long resBodyTime = 0;
        for (int i = 0; i < size1; i++) {
            ConnectionGroup request = sList.get(i);
            // Each group overwrites netType, so the last group's value is reported; with no groups
            // it stays -100.
            netType = (int) request.networkType;
            // connectedTime, and each connection's startTime and lastTime, hold the secure
            // connect, DNS and connect durations, reported as connected_time_l, dns_time_l and
            // connecting_time_l.
            connTime += request.connectedTime;
            ArrayList<ConnectionInfo> connections =
                request.connections;
            int size3 = connections.size();
            for (int j = 0; j < size3; j++) {
                ConnectionInfo listItem = connections.get(j);
                conTime += listItem.startTime;
                wTime += listItem.lastTime;
                // Connections that never reached onConnectEnd, or whose address is unresolved, add
                // no IP.
                if (listItem.address != null && listItem.address.getAddress() != null) {
                    iplist.put(listItem.address.getAddress().getHostAddress());
                }
            }
            ArrayList<RequestInfo> requestInfos =
                request.streams;
            for (RequestInfo requestInfo : requestInfos) {
                rqbSize += requestInfo.requestBodySize;
                // Despite its name, rsbTime sums request header times, while rsbTime2 sums
                // response header times.
                rsbTime += requestInfo.requestHeaderTime;
                rqbTime += requestInfo.requestBodyTime;
                rsbSize += requestInfo.responseBodySize;
                rsbTime2 += requestInfo.responseHeaderTime;
                resBodyTime += requestInfo.responseBodyTime;
            }
        }
        Bundle bundle =
            CommonUtils6.bundleOfPairs("id_s", idStr, "url_s", urlString);

        bundle.putInt("network_type_l", netType);
        bundle.putInt("req_count_l", size);
        bundle.putLong("dns_time_l", conTime);
        bundle.putLong("connecting_time_l", wTime);
        bundle.putLong("connected_time_l", connTime);
        bundle.putLong("total_time_l", total);
        bundle.putString("result_code_s", msgStr);
        bundle.putString("fail_msg_s", failMsg);
        bundle.putLong("req_header_time_l", rsbTime);
        bundle.putLong("req_body_time_l", rqbTime);
        bundle.putLong("req_body_size_l", rqbSize);
        bundle.putLong("res_header_time_l", rsbTime2);
        bundle.putLong("res_body_time_l", resBodyTime);
        bundle.putLong("res_body_size_l", rsbSize);
        bundle.putString("http_code_s", httpCode);
        bundle.putString("header_param_s", paramStr);
        bundle.putString("final_url_s", urlEnd);
        org.zenlatec.analytics.AnalyticsLogger.getLogger("default").logEvent(84017781, bundle);
    }

    @Override
    public final void onCallEnd(Job job) {
        if (this.redirected) {
            this.redirected = false;
        } else {
            long now = SystemClock.elapsedRealtime();
            recordState(20);
            StreamState cinfo = this.callInfo;
            // lastOffset is the call start stamp, so a start at 1000 ms and an end at 1450 ms
            // reports total_time_l 450.
            cinfo.timestamp = now - cinfo.lastOffset;
            cinfo.closed = true;
            reportCall(cinfo);
        }
    }

    @Override
    public final void onCallFailed(Job job, IOException ioException) {
        long now = SystemClock.elapsedRealtime();
        // State 2 means DNS started with no later event, so the DNS time is closed at the failure
        // time using the DNS start stamp in bytesSent.
        if (this.state == 2) {
            this.currentConnection.startTime =
                now - this.currentConnection.bytesSent;
        }

        recordState(19);
        StreamState epInfo = this.callInfo;
        epInfo.timestamp = now - epInfo.lastOffset;
        epInfo.error = ioException;

        reportCall(epInfo);
    }

    @Override
    public final void onCallStart(Job job) {
        long now = SystemClock.elapsedRealtime();
        recordState(1);

        StreamState info = this.callInfo;
        info.lastOffset = now;
        // head is the URL the call started with; tail, set at DNS start, is reported as
        // final_url_s.
        info.head = job.request.url;
        this.currentRequest = new ConnectionGroup();
        info.items.add(this.currentRequest);
    }

    @Override
    public final void onConnectEnd(HttpCall call,
        InetSocketAddress address, Proxy proxy) {
        long now = SystemClock.elapsedRealtime();
        recordState(4);
        // bytesReceived holds the connect-start timestamp, not a byte count.
        this.currentConnection.lastTime = now - this.currentConnection.bytesReceived;
        this.currentConnection.address = address;
    }

    @Override
    public final void onConnectFailed(HttpCall call, InetSocketAddress address,
        Proxy proxy, IOException ioException) {
        this.currentConnection.lastTime =
            SystemClock.elapsedRealtime() - this.currentConnection.bytesReceived;
        recordState(7);
    }

    @Override
    public final void onConnectStart(HttpCall call,
        InetSocketAddress address, Proxy proxy,
        HttpProtocol protocol) {
        long now = SystemClock.elapsedRealtime();
        recordState(8);
        this.currentConnection.bytesReceived = now;
    }

    @Override
    public final void onConnectionAcquired(HttpCall call) {
        SystemClock.elapsedRealtime();
        recordState(6);
    }

    @Override
    public final void onConnectionReleased(HttpCall call) {
        SystemClock.elapsedRealtime();
        recordState(5);
    }

    @Override
    public final void onDnsEnd(HttpCall call, String domainName,
        List addresses) {
        long now = SystemClock.elapsedRealtime();
        recordState(3);
        // bytesSent holds the DNS start stamp, so DNS starting at 200 ms and ending at 260 ms
        // gives startTime 60.
        this.currentConnection.startTime =
            now - this.currentConnection.bytesSent;
    }

    @Override
    public final void onDnsStart(HttpCall call, String domainName) {
        // The final URL comes from WeakCacheHolder.cache keyed by this call; an empty or missing
        // entry clears tail, so reportCall falls back to "empty url".
        String tail = (String) WeakCacheHolder.cache.get(call);
        if (TextUtils.isEmpty(tail)) {
            this.callInfo.tail = null;
        } else {
            UrlBuilder builder = new UrlBuilder();
            builder.parse(null, tail);
            this.callInfo.tail = builder.build();
        }
        long now = SystemClock.elapsedRealtime();
        // recordState must run before the connection is created. A DNS start after a secure
        // connect end first switches currentRequest to a new group, which this connection then
        // joins.
        recordState(2);
        this.currentConnection = new ConnectionInfo();
        this.currentRequest.connections.add(this.currentConnection);
        this.currentConnection.bytesSent = now;
    }

    @Override
    public final void onRequestBodyEnd(HttpCall call, long byteCount) {
        long now = SystemClock.elapsedRealtime();
        recordState(13);
        // currentStream must exist by now. It is created in onSecureConnectStart, in
        // onRequestHeadersStart, or when recordState sees request headers follow a response body.
        this.currentStream.requestBodySize = byteCount;
        this.currentStream.requestBodyEnd = now;
        this.currentStream.requestBodyTime = now - this.currentStream.requestBodyStart;
    }

    @Override
    public final void onRequestBodyStart(HttpCall call) {
        long now = SystemClock.elapsedRealtime();
        recordState(12);
        this.currentStream.requestBodyStart = now;
    }

    @Override
    public final void onRequestHeadersEnd(HttpCall call,
        HttpRequest2 httpRequest2) {
        long now = SystemClock.elapsedRealtime();
        recordState(11);
        this.currentStream.requestHeadersEnd = now;
        this.currentStream.requestHeaderTime = now
            - this.currentStream.requestHeadersStart;
    }

    @Override
    public final void onRequestHeadersStart(HttpCall call) {
        long now = SystemClock.elapsedRealtime();
        recordState(10);
        // A stream is created only when none exists yet; otherwise the stream from
        // onSecureConnectStart or recordState is reused.
        if (this.currentStream == null) {
            this.currentStream = new RequestInfo();
            this.currentRequest.streams.add(this.currentStream);
        }
        this.currentStream.requestHeadersStart = now;
    }

    @Override
    public final void onResponseBodyEnd(HttpCall call, long byteCount) {
        long now = SystemClock.elapsedRealtime();
        recordState(17);
        this.currentStream.responseBodySize = byteCount;
        this.currentStream.responseBodyTime = now - this.currentStream.responseBodyStart;
    }

    @Override
    public final void onResponseBodyStart(HttpCall call) {
        long now = SystemClock.elapsedRealtime();
        recordState(16);
        this.currentStream.responseBodyStart = now;
    }

    @Override
    public final void onResponseHeadersEnd(HttpCall call, HttpResponse httpResponse) {
        long now = SystemClock.elapsedRealtime();
        recordState(15);
        StreamState callInfo = this.callInfo;
        int i = httpResponse.code;
        // count holds the HTTP status, reported as http_code_s; with several responses, the last
        // one wins.
        callInfo.count = i;
        RequestInfo rqInfo = this.currentStream;
        rqInfo.responseHeaderTime = now - rqInfo.responseHeadersStart;
        // A 301 makes the next call end skip the report
        if (i == 301) {
            this.redirected = true;
        }
    }

    @Override
    public final void onResponseHeadersStart(HttpCall call) {
        long now = SystemClock.elapsedRealtime();
        recordState(14);
        RequestInfo rinfo = this.currentStream;
        rinfo.responseHeadersStart = now;
        Math.max(rinfo.requestBodyEnd, rinfo.requestHeadersEnd);
    }

    @Override
    public final void onSecureConnectEnd(HttpCall call, EmptyMarker emptyMarker) {
        long now = SystemClock.elapsedRealtime();
        recordState(18);
        this.currentRequest.connectedTime = now - this.currentRequest.startTime;
    }

    @Override
    public final void onSecureConnectStart(HttpCall call, EmptyMarker emptyMarker) {
        long now = SystemClock.elapsedRealtime();
        recordState(9);
        ConnectionGroup item = this.currentRequest;
        item.startTime = now;
        // Each secure connect starts a new stream and makes it current, so the following
        // request-header event does not create another.
        RequestInfo req = new RequestInfo();
        SystemClock.elapsedRealtime();
        item.streams.add(req);
        this.currentStream = req;
    }

    // Going back to an earlier state starts a new connection group or stream
    public final void recordState(int pos) {
        // Only two backward moves matter. Going from 18 to 2 (DNS start after a secure connect
        // end) adds a ConnectionGroup, and going from 17 to 10 (request headers after a response
        // body end) adds a RequestInfo to the current group; any other order just updates the
        // state.
        int previous = this.state;
        if (pos < previous) {
            if (previous == 18 && pos == 2) {
                StreamState callInfo = this.callInfo;
                ConnectionGroup item = new ConnectionGroup();
                callInfo.items.add(item);
                this.currentRequest = item;
            } else if (previous == 17 && pos == 10) {
                ConnectionGroup request = this.currentRequest;
                RequestInfo stream = new RequestInfo();
                SystemClock.elapsedRealtime();
                request.streams.add(stream);
                this.currentStream = stream;
            }
        }
        this.state = pos;
    }
}
