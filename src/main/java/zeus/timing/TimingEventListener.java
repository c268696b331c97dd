/*
 * Collects the timing of an OkHttp call into one RequestHolder. callStart opens a RouteStats,
 * dnsStart and connectStart add ConnectionStats attempts to it, and connectionAcquired adds a
 * TransferStats exchange, whose timings the request and response callbacks then fill. Each
 * callback passes a numbered stage to recordState, which keeps the latest stage in state. A step
 * back to an earlier stage opens a new route or a new exchange. callEnd and callFailed compute the
 * total time and hand the holder to each NetStatsReporter in the static listeners list.
 */
package zeus.timing;

import android.os.SystemClock;
import android.text.TextUtils;

import renvolix.RequestHolder;
import renvolix.NetStatsReporter;
import renvolix.WeakCacheHolder;
import renvolix.TransferStats;
import renvolix.RouteStats;
import renvolix.ConnectionStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class TimingEventListener extends okhttp3.EventListener {
  /**
   * Shared by all instances. Every element is cast to NetStatsReporter during notification, so an
   * object of another type throws ClassCastException there.
   */
  public static final ArrayList listeners = new ArrayList();
  /**
   * Stage of the last callback, starting at 0. Stages 1 to 20 are callStart 1, dnsStart 2, dnsEnd
   * 3, connectStart 4, secure connect 5 and 6, connectFailed 7, connectEnd 8, acquired 9, request
   * and response events 10 to 17, released 18, failed 19 and end 20.
   */
  public int state;

  public ConnectionStats currentConnection;

  public RouteStats currentRoute;

  public TransferStats currentTransfer;

  /**
   * Set by responseHeadersEnd on a 301 and cleared by callEnd.
   */
  public boolean redirected;
  public final RequestHolder metrics = new RequestHolder();

  public static void notifyListeners(RequestHolder stats) {
    ArrayList observers = listeners;
    synchronized(observers) {
      // The size is read once under the lock, and every reporter is called while the lock is held.
      int size = observers.size();
      int i = 0;

      while(i < size) {
        Object observer = observers.get(i);
        i++;
        ((NetStatsReporter) observer).reportRequestStats(stats);
      }

    }
  }

  @Override
  public final void callEnd(okhttp3.Call event) {
    // The call that ends with a 301 is not reported; the redirected call is.
    if(this.redirected) {
      this.redirected = false;
      return;
    }
    // totalTime is a duration since callStart, not a timestamp. Example: start 1000, end 1350 gives
    // 350. Only this path sets finished.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(20);
    elapsedRealtime -= this.metrics.startTime;
    this.metrics.totalTime = elapsedRealtime;
    this.metrics.finished = true;
    notifyListeners(this.metrics);
  }

  @Override
  public final void callFailed(okhttp3.Call event, IOException ioe) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Stage 2 means the call failed after dnsStart but before dnsEnd, so the DNS duration is taken
    // from the failure time. For example, dnsStart 500 and a failure at 620 give 120.
    if(this.state == 2) {
      ConnectionStats conn = this.currentConnection;
      conn.startTime = elapsedRealtime - conn.dnsStart;
    }
    recordState(19);
    elapsedRealtime -= this.metrics.startTime;
    this.metrics.totalTime = elapsedRealtime;
    // finished is not set on this path. error carries the exception instead.
    this.metrics.error = ioe;
    notifyListeners(this.metrics);
  }

  @Override
  public final void callStart(okhttp3.Call event) {
    long startTime = SystemClock.elapsedRealtime();
    recordState(1);
    this.metrics.startTime = startTime;
    RequestHolder holder = this.metrics;
    // originalUrl keeps the first request's URL. finalUrl is filled later, in dnsStart.
    holder.originalUrl = event.request().url();
    // Only the first route is created here. Later routes come from recordState on a step from 18
    // to 2.
    this.currentRoute = new RouteStats();
    holder.records.add(this.currentRoute);
  }

  @Override
  public final void connectEnd(okhttp3.Call call, InetSocketAddress address, Proxy proxy, okhttp3.Protocol protocol) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(8);
    ConnectionStats this_current_connection = this.currentConnection;
    // endTime is the connecting duration since connectStart.
    this_current_connection.endTime = elapsedRealtime - this_current_connection.connectStart;
  }

  @Override
  public final void connectFailed(okhttp3.Call call, InetSocketAddress address, Proxy proxy, okhttp3.Protocol protocol, IOException ioe) {
    ConnectionStats this_connection = this.currentConnection;
    // endTime is the duration up to the failure, measured from connectStart as in connectEnd.
    this_connection.endTime = SystemClock.elapsedRealtime() - this_connection.connectStart;
    recordState(7);
  }

  @Override
  public final void connectStart(okhttp3.Call call, InetSocketAddress address, Proxy proxy) {
    long elapsedRealtime = SystemClock.elapsedRealtime();

    recordState(4);
    // currentConnection is normally created in dnsStart; if dnsStart has not run yet it is created here.
    ConnectionStats this_connection = this.currentConnection;
    if (this_connection == null) {
      this_connection = new ConnectionStats();
      this.currentConnection = this_connection;
      // currentConnection is never reset, so a later connectStart with no new dnsStart reuses the
      // previous attempt's record and overwrites it.
      this.currentRoute.attempts.add(this_connection);
    }
    this_connection.connectStart = elapsedRealtime;
    this_connection.address = address;
  }

  @Override
  public final void connectionAcquired(okhttp3.Call call, okhttp3.Connection host) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(9);
    RouteStats this_route = this.currentRoute;
    // acquiredTime is a timestamp. connectionReleased subtracts it to get connectedTime.
    this_route.acquiredTime = elapsedRealtime;

    // Only the first exchange on a connection is created here. Later exchanges come from
    // recordState on a step from 17 to 10.
    this.currentTransfer = new TransferStats();
    SystemClock.elapsedRealtime();
    this_route.exchanges.add(this.currentTransfer);
  }

  @Override
  public final void connectionReleased(okhttp3.Call call, okhttp3.Connection host) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(18);
    RouteStats this_route = this.currentRoute;
    // For example, acquiring at 2000 and releasing at 2450 gives a connectedTime of 450.
    elapsedRealtime -= this_route.acquiredTime;
    this_route.connectedTime = elapsedRealtime;
  }

  @Override
  public final void dnsEnd(okhttp3.Call call, String host, List<InetAddress> inetAddressList) {
    long startTime = SystemClock.elapsedRealtime();
    recordState(3);
    ConnectionStats this_connection = this.currentConnection;
    // startTime holds the DNS duration, not a timestamp. For example, dnsStart 500 and dnsEnd 540
    // give 40.
    this_connection.startTime = startTime - this_connection.dnsStart;
  }

  @Override
  public final void dnsStart(okhttp3.Call call, String host) {
    // A missing or empty URL for this call leaves finalUrl null.
    String url = (String) WeakCacheHolder.cache.get(call);
    if(TextUtils.isEmpty(url)){
      metrics.finalUrl = null;
    }else {
             metrics.finalUrl = okhttp3.HttpUrl.parse(url);
    }
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // recordState must run before the new ConnectionStats is made, so that a step from 18 to 2
    // first opens a new route and the attempt lands in it.
    recordState(2);
    RouteStats currentRoute = this.currentRoute;
    this.currentConnection = new ConnectionStats();
    currentRoute.attempts.add(this.currentConnection);
    this.currentConnection.dnsStart = elapsedRealtime;
  }

  @Override
  public final void requestBodyEnd(okhttp3.Call call, long byteCount) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(13);
    TransferStats transfer = this.currentTransfer;
    transfer.requestBytes = byteCount;
    transfer.requestBodyEnd = elapsedRealtime;
    // For example, a body started at 3000 and ended at 3012 gives a requestBodyCost of 12.
    // requestBodyEnd stays a timestamp.
    transfer.requestBodyCost = (elapsedRealtime - transfer.requestBodyStart);
  }

  @Override
  public final void requestBodyStart(okhttp3.Call call) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(12);
    currentTransfer.requestBodyStart = elapsedRealtime;
  }

  @Override
  public final void requestHeadersEnd(okhttp3.Call call, okhttp3.Request request) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(11);
    TransferStats transfer = this.currentTransfer;
    transfer.requestHeadersEnd = elapsedRealtime;
    long requestHeadersStart = transfer.requestHeadersStart;
    // Header cost is end minus start, measured the same way as the body cost.
    transfer.requestHeadersCost = (elapsedRealtime-requestHeadersStart);
  }

  @Override
  public final void requestHeadersStart(okhttp3.Call call) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(10);
    currentTransfer.requestHeadersStart = elapsedRealtime;
  }

  @Override
  public final void responseBodyEnd(okhttp3.Call call, long l) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(17);
    TransferStats transfer = this.currentTransfer;
    transfer.responseBytes = l;
    long responseBodyStart = transfer.responseBodyStart;
    // Unlike requestBodyEnd, this field stores a duration, the end time minus responseBodyStart.
    transfer.responseBodyEnd = (elapsedRealtime - responseBodyStart);
  }

  @Override
  public final void responseBodyStart(okhttp3.Call call) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(16);
    currentTransfer.responseBodyStart = elapsedRealtime;
  }

  @Override
  public final void responseHeadersEnd(okhttp3.Call call, okhttp3.Response response) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(15);
    RequestHolder myMetrics = this.metrics;
    int code = response.code();
    myMetrics.httpCode = code;
    TransferStats transfer = this.currentTransfer;
    // A duration measured from responseHeadersStart, not a timestamp.
    transfer.responseHeadersEnd = (elapsedRealtime - transfer.responseHeadersStart);
    // Only 301 sets the flag. Other codes, such as 302, leave it unchanged.
    if(code == 301) {
      this.redirected = true;
    }
  }

  @Override
  public final void responseHeadersStart(okhttp3.Call call) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    recordState(14);
    TransferStats transfer = this.currentTransfer;
    transfer.responseHeadersStart = (elapsedRealtime);
    Math.max(transfer.requestBodyEnd, transfer.requestHeadersEnd);
  }

  @Override
  public final void secureConnectEnd(okhttp3.Call call, okhttp3.Handshake handshake) {
    SystemClock.elapsedRealtime();
    recordState(6);
  }

  @Override
  public final void secureConnectStart(okhttp3.Call call) {
    SystemClock.elapsedRealtime();
    recordState(5);
  }

  /** Records the current event; a step back starts a new route or a new transfer. */
  public final void recordState(int callState){
    // Only a stage lower than the current one can open a new record. An equal or higher stage just
    // updates state.
    if(callState < this.state) {
      int currentState = this.state;
      // From 18 to 2 means the connection was released and a new DNS lookup began, so the later
      // attempts go into a fresh RouteStats.
      if (currentState == 18 && callState == 2) {
        RequestHolder req = this.metrics;
        this.currentRoute = new RouteStats();
        req.records.add(this.currentRoute);
      } else if (currentState == 17 && callState == 10) {
        RouteStats currentRoute = this.currentRoute;

        this.currentTransfer = new TransferStats();
        SystemClock.elapsedRealtime();
        currentRoute.exchanges.add(this.currentTransfer);
      }
    }
    this.state = callState;
  }
}
