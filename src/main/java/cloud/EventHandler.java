package cloud;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import renvolix.Reporter;

/**
 * ConfigReceiver's handler: 2 adds the config keys' read counts to the snapshot, 3 the config
 * events' counts, 5 keeps the state that was sent, and 4 reports the snapshot at once.
 */
public final class EventHandler extends Handler {

    public EventHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        ConfigSnapshot snapshot = ConfigSnapshot.INSTANCE;
        synchronized (snapshot) {
            switch (msg.what) {
                case 2:
                    ConfigSnapshot.add(snapshot.keyCounts, (HashMap<String, Integer>) msg.obj);
                    break;
                case 3:
                    ConfigSnapshot.add(snapshot.eventCounts, (HashMap<String, Integer>) msg.obj);
                    break;
                case 4:
                    Reporter.INSTANCE.reportSnapshot(snapshot);
                    break;
                case 5:
                    snapshot.state = (String) msg.obj;
                    break;
                default:
                    break;
            }
        }
    }
}
