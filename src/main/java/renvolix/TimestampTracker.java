package renvolix;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

/** Keeps, for each end time it is sent, the earliest start time received on its handler. */
public final class TimestampTracker implements Handler.Callback {
  public final Marker12 bufferPool;
  public final MarkerInterface8 listener;
  public final Handler handler;
  public final Timer timer;
  public final TreeMap pendingTimes;
  public Loader loader;
  public boolean loading;
  public boolean released;
  public boolean stopped;

  public TimestampTracker(
          Loader loader, MarkerInterface8 listener, Marker12 bufferPool) {
    this.loader = loader;
    this.listener = listener;
    this.bufferPool = bufferPool;
    pendingTimes = new TreeMap<>();
    handler = com.google.android.exoplayer2.util.Util.createHandlerForCurrentOrMainLooper(this);
    timer = new Timer(1);
  }

  @Override
  public final boolean handleMessage(Message msg) {
    if (stopped) {
      return true;
    }
    switch (msg.what) {
      case 1:
        LongPair time = (LongPair) msg.obj;

        long start = time.first;
        long endTime = time.second;
        Long lastEndTime = (Long) pendingTimes.get(endTime);

        if (lastEndTime == null) {
          pendingTimes.put(endTime, start);
        } else if (lastEndTime > start) {
          pendingTimes.put(endTime, start);
        }
        return true;
      default:
        break;
    }
    return false;
  }

}
