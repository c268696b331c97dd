package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;

import org.galsatia.CallMetrics;
import org.galsatia.ErrorHandler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

public class TimingEventListener extends okhttp3.EventListener {

    private int state;

    private CallMetrics metrics;

    private CallMetrics.RouteMetrics routeMetrics;
    private CallMetrics.ConnectMetrics connectMetrics;
    private CallMetrics.ExchangeMetrics secureMetrics;


    TimingEventListener(int id, boolean verbose) {
        this.metrics = new CallMetrics(verbose);
    }


    private void setState(int s) {
        if (s < this.state) { // state jump
            if (this.state == 18 && s == 2) {// connection released, a new route starts
                this.routeMetrics = this.metrics.newRoute();
            } else if (this.state == 17 && s == 10) {// next request on the same route
                this.secureMetrics = this.routeMetrics.newExchange();
            }
        }
        this.state = s;
    }

    private static final List<ErrorHandler> listeners = new ArrayList<>();


    private static void dispatchMetrics(CallMetrics fullMetrics) {
        synchronized (listeners) {
            for (ErrorHandler listener : listeners) {
                listener.handle(fullMetrics);
            }
        }
    }


    public static void addListener(ErrorHandler listener) {
        if (listener == null) return;
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }


    @Override
    public void callStart(okhttp3.Call call) {
        super.callStart(call);

        long ts = SystemClock.elapsedRealtime();

        setState(1);//CALL_START;

        this.metrics.callStart(call, ts);


        this.routeMetrics = this.metrics.newRoute();
    }

    private boolean redirecting;


    private void applyHostHeader(okhttp3.Call call) {
        String host = (String) WeakCacheHolder.cache.get(call);
        if (TextUtils.isEmpty(host)) {
            this.metrics.url = null;
        } else {
            this.metrics.url = okhttp3.HttpUrl.parse(host);
        }
    }


    @Override
    public void dnsStart(okhttp3.Call call, String domainName) {
        super.dnsStart(call, domainName);

        applyHostHeader(call);

        long ts = SystemClock.elapsedRealtime();

        setState(2);// DNS_START;

        this.connectMetrics = this.routeMetrics.newConnect();

        this.connectMetrics.dnsStart(ts);
    }


    @Override
    public void dnsEnd(okhttp3.Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);

        long ts = SystemClock.elapsedRealtime();

        setState(3);//DNS_END;

        this.connectMetrics.dnsEnd(ts);
    }


    @Override
    public void connectStart(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);

        long ts = SystemClock.elapsedRealtime();

        setState(4);//CONNECT_START;

        if (this.connectMetrics == null) {
            this.connectMetrics = this.routeMetrics.newConnect();
        }
        this.connectMetrics.connectStart(ts, inetSocketAddress, proxy);
    }

    @Override
    public void secureConnectStart(okhttp3.Call call) {
        super.secureConnectStart(call);

        long ts = SystemClock.elapsedRealtime();

        setState(5);//SECURE_CONNECT_START;

        this.connectMetrics.secureConnectStart(ts);
    }

    @Override
    public void secureConnectEnd(okhttp3.Call call, okhttp3.Handshake handshake) {
        super.secureConnectEnd(call, handshake);

        long ts = SystemClock.elapsedRealtime();

        setState(6);//SECURE_CONNECT_END;

        this.connectMetrics.secureConnectEnd(ts);
    }

    @Override
    public void connectFailed(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, okhttp3.Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);

        long ts = SystemClock.elapsedRealtime();

        setState(7);//CONNECTION_FAILED;

        this.connectMetrics.connectEnd(ts);
    }


    @Override
    public void connectEnd(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy, okhttp3.Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);

        long ts = SystemClock.elapsedRealtime();

        setState(8);//CONNECT_END;

        this.connectMetrics.connectEnd(ts);

    }

    @Override
    public void connectionReleased(okhttp3.Call call, okhttp3.Connection connection) {
        super.connectionReleased(call, connection);

        long ts = SystemClock.elapsedRealtime();

        setState(18);//CONNECTION_RELEASED;

        this.routeMetrics.connectionReleased(ts);

        this.secureMetrics.connectionReleased(ts);
    }

    @Override
    public void connectionAcquired(okhttp3.Call call, okhttp3.Connection connection) {
        super.connectionAcquired(call, connection);

        long ts = SystemClock.elapsedRealtime();

        setState(9);//CONNECTION_ACQUIRED;

        this.routeMetrics.connectionAcquired(ts);

        this.secureMetrics = this.routeMetrics.newExchange();
        this.secureMetrics.connectionAcquired(ts);
    }


    @Override
    public void requestHeadersStart(okhttp3.Call call) {
        super.requestHeadersStart(call);

        long ts = SystemClock.elapsedRealtime();

        setState(10);//REQUEST_HEADERS_START;

        this.secureMetrics.requestHeadersStart(ts);
    }


    @Override
    public void requestHeadersEnd(okhttp3.Call call, okhttp3.Request request) {
        super.requestHeadersEnd(call, request);

        long ts = SystemClock.elapsedRealtime();

        setState(11);//REQUEST_HEADERS_END;

        this.secureMetrics.requestHeadersEnd(ts, request);
    }


    @Override
    public void responseBodyStart(okhttp3.Call call) {
        super.responseBodyStart(call);

        long ts = SystemClock.elapsedRealtime();

        setState(16);//RESPONSE_BODY_START;

        this.secureMetrics.responseBodyStart(ts);
    }


    @Override
    public void responseHeadersEnd(okhttp3.Call call, okhttp3.Response response) {
        super.responseHeadersEnd(call, response);

        long ts = SystemClock.elapsedRealtime();

        setState(15);//RESPONSE_HEADERS_END;

        this.metrics.setResponse(response);

        this.secureMetrics.responseHeadersEnd(response, ts);


        if (response.code() == 301) {
            this.redirecting = true;
        }
    }


    @Override
    public void requestBodyEnd(okhttp3.Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);

        long ts = SystemClock.elapsedRealtime();

        setState(13);//REQUEST_BODY_END;

        this.secureMetrics.requestBodyEnd(byteCount, ts);
    }


    @Override
    public void responseBodyEnd(okhttp3.Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);

        long ts = SystemClock.elapsedRealtime();

        setState(17);//RESPONSE_BODY_END;

        this.secureMetrics.responseBodyEnd(byteCount, ts);
    }

    @Override
    public void requestBodyStart(okhttp3.Call call) {
        super.requestBodyStart(call);

        long ts = SystemClock.elapsedRealtime();

        setState(12);//REQUEST_BODY_START;

        this.secureMetrics.requestBodyStart(ts);
    }

    @Override
    public void responseHeadersStart(okhttp3.Call call) {
        super.responseHeadersStart(call);

        long ts = SystemClock.elapsedRealtime();

        setState(14);//RESPONSE_HEADERS_START;

        this.secureMetrics.responseHeadersStart(ts);
    }


    @Override
    public void callEnd(okhttp3.Call call) {
        super.callEnd(call);

        if (this.redirecting) {
            this.redirecting = false;
            return;
        }
        long ts = SystemClock.elapsedRealtime();

        setState(20);//CALL_END;

        this.metrics.callEnd(call, ts);

        dispatchMetrics(this.metrics);
    }

    @Override
    public void callFailed(okhttp3.Call call, IOException ioe) {
        super.callFailed(call, ioe);

        long ts = SystemClock.elapsedRealtime();

        if (this.state == 2) {
            connectMetrics.dnsEnd(ts);
        }

        setState(19);//CALL_FAILED;

        this.metrics.callFailed(ioe, call, ts);

        dispatchMetrics(this.metrics);
    }
}
