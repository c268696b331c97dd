package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * {@code MetricsEventListener} relies on {@code EventListener} to measure how long network requests
 * take from launch to completion. {@code MetricsEventListener} collects the metrics of the network
 * requests and hands finished calls to {@link NetworkMetricsReporter}.
 */
public class MetricsEventListener extends okhttp3.EventListener {
    private static final String EVENT_PREFIX = StringDecoder.decode("");
    /** Current trace for a complete call to the network layer. */
    private final CallTrace callTrace;
    private CallTrace.AttemptTrace attemptTrace;
    private CallTrace.ConnectionTrace connectionTrace;
    private CallTrace.ResponseTrace responseTrace;
    // Last callback reached, numbered in EventListener order: 1 = call start ... 19 = call failed, 20 = call end
    private int state;
    private boolean redirected;

    MetricsEventListener(int id, boolean debug) {
        this.callTrace = new CallTrace(debug);
    }

    private void advanceState(int nextState) {
        if (nextState < state) {
            // Moving backwards in the flow: a new attempt (connection released -> DNS start) or a
            // new response on the same attempt (response body end -> request headers start).
            if (state == 18 && nextState == 2) {
                attemptTrace = callTrace.startAttempt();
            } else if (state == 17 && nextState == 10) {
                responseTrace = attemptTrace.startResponse();
            }
        }
        state = nextState;
    }

    /** Sends completed calls to the reporter. */
    private static void reportCall(CallTrace callTrace) {
        NetworkMetricsReporter.report(callTrace);
    }


    private void recordRequestUrl(okhttp3.Call call) {
        String redirectLocation = CallUrlResolver.resolveUrl(call);
        if (TextUtils.isEmpty(redirectLocation)) {
            callTrace.redirectUrl = null;
        } else {
            callTrace.redirectUrl = okhttp3.HttpUrl.parse(redirectLocation);
        }
    }

    @Override
    public void a(okhttp3.Call call) {
        super.a(call);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(1);
        callTrace.recordStart(call, realTime);
        attemptTrace = callTrace.startAttempt();
    }

    @Override
    public void a(okhttp3.Call call, long bytesRead) {
        super.a(call, bytesRead);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(13);
        responseTrace.markResponseBodyEnd(bytesRead, realTime);
    }

    @Override
    public void callFailed(okhttp3.Call call, IOException ioe) {
        super.callFailed(call, ioe);
        long realTime = SystemClock.elapsedRealtime();

        if (state == 2) {
            connectionTrace.setDnsEnd(realTime);
        }
        advanceState(19);
        callTrace.recordFailure(ioe, call, realTime);
        reportCall(callTrace);
    }

    @Override
    public void dnsStart(okhttp3.Call call, String domainName) {
        super.dnsStart(call, domainName);
        recordRequestUrl(call);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(2);
        connectionTrace = attemptTrace.startConnection();
        connectionTrace.setDnsStart(realTime);
    }

    @Override
    public void dnsEnd(okhttp3.Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(3);
        connectionTrace.setDnsEnd(realTime);
    }

    @Override
    public void connectStart(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(4);
        connectionTrace.setConnectStart(realTime, inetSocketAddress, proxy);
    }

    @Override
    public void connectEnd(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                  okhttp3.Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(8);
        connectionTrace.setSecureEnd(realTime);
    }

    @Override
    public void connectFailed(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                  okhttp3.Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long realTime = SystemClock.elapsedRealtime();
        connectionTrace.setSecureEnd(realTime);
        advanceState(7);
    }

    @Override
    public void requestHeadersEnd(okhttp3.Call call, okhttp3.Request sink) {
        super.requestHeadersEnd(call, sink);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(11);
        responseTrace.markRequestBodyEnd(realTime, sink);
    }

    @Override
    public void responseHeadersEnd(okhttp3.Call call, okhttp3.Response resp) {
        super.responseHeadersEnd(call, resp);
        long realTime = SystemClock.elapsedRealtime();

        advanceState(15);
        callTrace.recordStatusCode(resp);
        responseTrace.markResponseHeadersEnd(resp, realTime);

        if (resp.code() == 301) {
            redirected = true;
        }

    }

    @Override
    public void a(okhttp3.Call call, okhttp3.Connection connection) {
        super.a(call, connection);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(9);
        attemptTrace.setAttemptStart(realTime);
        responseTrace = attemptTrace.startResponse();
        responseTrace.setStartTime(realTime);
    }

    @Override
    public void secureConnectEnd(okhttp3.Call call, okhttp3.Handshake secureServer) {
        super.secureConnectEnd(call, secureServer);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(6);
        connectionTrace.setSecureStart(realTime);
    }

    @Override
    public void b(okhttp3.Call call) {
        super.b(call);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(5);
        connectionTrace.setConnectEnd(realTime);
    }

    @Override
    public void b(okhttp3.Call call, long bytesReceived) {
        super.b(call, bytesReceived);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(17);
        responseTrace.markResponseStart(bytesReceived, realTime);
    }

    @Override
    public void b(okhttp3.Call call, okhttp3.Connection connection) {
        super.b(call, connection);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(18);
        attemptTrace.setAttemptEnd(realTime);
        responseTrace.markRequestHeadersEnd(realTime);
    }

    @Override
    public void c(okhttp3.Call call) {
        super.c(call);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(10);
        responseTrace.markRequestHeadersStart(realTime);
    }

    @Override
    public void d(okhttp3.Call call) {
        super.d(call);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(12);
        responseTrace.markRequestBodyStart(realTime);
    }

    @Override
    public void e(okhttp3.Call call) {
        super.e(call);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(14);
        responseTrace.markResponseBodyStart(realTime);
    }

    @Override
    public void f(okhttp3.Call call) {
        super.f(call);
        long realTime = SystemClock.elapsedRealtime();
        advanceState(16);
        responseTrace.markRequestStart(realTime);
    }

    @Override
    public void g(okhttp3.Call call) {
        super.g(call);

        //重定向不直接上报
        if (redirected) {
            redirected = false;
            return;
        }
        long realTime = SystemClock.elapsedRealtime();
        advanceState(20);
        callTrace.recordSuccess(call, realTime);
        reportCall(callTrace);
    }

}
