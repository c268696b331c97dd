package org.galsatia;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Timings of one HTTP call as TimingEventListener records them (SystemClock.elapsedRealtime values):
 * the call, each route it tried, each route's connect attempts and the exchanges on its connection.
 * Verbose metrics also keep each exchange's request and response.
 */
public class CallMetrics {
    public final boolean verbose;
    public HttpUrl url;
    public Request request;
    public int responseCode;
    public long callStart;
    public long callEnd;
    public IOException error;
    public final List<RouteMetrics> routes = new ArrayList<>();

    public CallMetrics(boolean verbose) {
        this.verbose = verbose;
    }

    public void callStart(Call call, long ts) {
        this.request = call.request();
        this.callStart = ts;
    }

    public RouteMetrics newRoute() {
        RouteMetrics route = new RouteMetrics(verbose);
        routes.add(route);
        return route;
    }

    public void setResponse(Response response) {
        this.responseCode = response.code();
    }

    public void callEnd(Call call, long ts) {
        this.callEnd = ts;
    }

    public void callFailed(IOException e, Call call, long ts) {
        this.error = e;
        this.callEnd = ts;
    }

    public static class RouteMetrics {
        final boolean verbose;
        public long acquired;
        public long released;
        public final List<ConnectMetrics> connects = new ArrayList<>();
        public final List<ExchangeMetrics> exchanges = new ArrayList<>();

        RouteMetrics(boolean verbose) {
            this.verbose = verbose;
        }

        public ConnectMetrics newConnect() {
            ConnectMetrics connect = new ConnectMetrics();
            connects.add(connect);
            return connect;
        }

        public ExchangeMetrics newExchange() {
            ExchangeMetrics exchange = new ExchangeMetrics(verbose);
            exchanges.add(exchange);
            return exchange;
        }

        public void connectionAcquired(long ts) {
            this.acquired = ts;
        }

        public void connectionReleased(long ts) {
            this.released = ts;
        }
    }

    public static class ConnectMetrics {
        public long dnsStart;
        public long dnsEnd;
        public long connectStart;
        public long secureConnectStart;
        public long secureConnectEnd;
        public long connectEnd;
        public InetSocketAddress address;
        public Proxy proxy;

        public void dnsStart(long ts) {
            this.dnsStart = ts;
        }

        public void dnsEnd(long ts) {
            this.dnsEnd = ts;
        }

        public void connectStart(long ts, InetSocketAddress address, Proxy proxy) {
            this.connectStart = ts;
            this.address = address;
            this.proxy = proxy;
        }

        public void secureConnectStart(long ts) {
            this.secureConnectStart = ts;
        }

        public void secureConnectEnd(long ts) {
            this.secureConnectEnd = ts;
        }

        public void connectEnd(long ts) {
            this.connectEnd = ts;
        }
    }

    public static class ExchangeMetrics {
        final boolean verbose;
        public long acquired;
        public long released;
        public long requestHeadersStart;
        public long requestHeadersEnd;
        public long requestBodyStart;
        public long requestBodyEnd;
        public long requestBytes;
        public long responseHeadersStart;
        public long responseHeadersEnd;
        public long responseBodyStart;
        public long responseBodyEnd;
        public long responseBytes;
        public int code;
        public Request request;
        public Response response;

        ExchangeMetrics(boolean verbose) {
            this.verbose = verbose;
        }

        public void connectionAcquired(long ts) {
            this.acquired = ts;
        }

        public void connectionReleased(long ts) {
            this.released = ts;
        }

        public void requestHeadersStart(long ts) {
            this.requestHeadersStart = ts;
        }

        public void requestHeadersEnd(long ts, Request request) {
            this.requestHeadersEnd = ts;
            if (verbose) {
                this.request = request;
            }
        }

        public void requestBodyStart(long ts) {
            this.requestBodyStart = ts;
        }

        public void requestBodyEnd(long byteCount, long ts) {
            this.requestBytes = byteCount;
            this.requestBodyEnd = ts;
        }

        public void responseHeadersStart(long ts) {
            this.responseHeadersStart = ts;
        }

        public void responseHeadersEnd(Response response, long ts) {
            this.responseHeadersEnd = ts;
            this.code = response.code();
            if (verbose) {
                this.response = response;
            }
        }

        public void responseBodyStart(long ts) {
            this.responseBodyStart = ts;
        }

        public void responseBodyEnd(long byteCount, long ts) {
            this.responseBytes = byteCount;
            this.responseBodyEnd = ts;
        }
    }
}
