package renvolix;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.garrilia.story.android.StringDecoder;

public class EventReporter3 {
  private static final String[] ignoredKeys = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

  public static void reportEvent(int eventId, Bundle bundle, boolean debug) {
    if (debug && !SampleGate.isSampled(AppContext2.getAppContext(), 1)) {
      return;
    }
    AppContext2.logEvent(StringDecoder.decode(""), eventId, bundle);
  }

  public static void reportMap(Map<String, String> params) {
    if (params == null || params.isEmpty()) {
      return;
    }

    if (params.entrySet().size() <= 20) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        PairEvent.logPair(entry.getKey(), entry.getValue());
      }
    } else {
      int used = 0;
      for (String key : ignoredKeys) {
        if (params.containsKey(key)) {
          PairEvent.logPair(key, params.get(key));
          used++;
        }
      }

      int remaining = 20 - used;
      List<String> candidates = new LinkedList<>();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        if (!isIgnoredKey(entry.getKey())) {
          candidates.add(entry.getKey());
        }
      }

      for (int i = 0; i < remaining; i++) {
        if ((remaining - i) < 2) {
          int idx = (int) (Math.random() * candidates.size());
          String k = candidates.get(idx);
          PairEvent.logPair(k, params.get(k));
          candidates.remove(idx);
        } else {
          String k = candidates.get(0);
          PairEvent.logPair(k, params.get(k));
          candidates.remove(0);
        }
      }
    }
  }

  private static boolean isIgnoredKey(String key) {
    for (String s : ignoredKeys) {
      if (s.equals(key)) {
        return true;
      }
    }
    return false;
  }

  public static class PairEvent {
    // Logs a single key/value pair.
    public static void logPair(String key, String value) {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecoder.decode(""), key);
      bundle.putString(StringDecoder.decode(""), value);
      reportEvent(84036725, bundle, true);
    }
  }

  public static class BundleEvent {
    // Sends an already filled bundle.
    public static void logBundle(Bundle bundle) {
      reportEvent(84037493, bundle, true);
    }
  }
}
