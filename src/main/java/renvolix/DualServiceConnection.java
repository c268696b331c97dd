package renvolix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Its kinds were outside SDKs' own service connections (Firebase Sessions' lifecycle client and the
 * HSDP connection manager), which nothing constructs any more: no kind is left.
 */
public final class DualServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object target;

    public DualServiceConnection(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
