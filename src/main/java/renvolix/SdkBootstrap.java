/*
 * The static initializer creates the SDK entry object reflectively once, when the class is
 * initialized, and stores it in sdkEntry. An access or instantiation failure is rethrown through
 * ThrowHelper, which makes class initialization fail.
 */
package renvolix;

import android.os.SystemClock;

import com.torsavio.sdk.Entry;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SdkBootstrap {

    public static final EmptyMarker5 sdkEntry;

    static {
        SystemClock.elapsedRealtime();
        new HashMap<>(16, 0.5f);
        LoadState2 initState;
        new AtomicReference<>(initState = LoadState2.INIT);
        new HashMap<>(16, 0.5f);
        new HashMap<>(16, 0.5f);
        new AtomicReference<>(initState);
        try {
            sdkEntry = (EmptyMarker5) Entry.class.newInstance();
        } catch (IllegalAccessException e) {
            throw ThrowHelper.throwRuntimeCause(e);
        } catch (InstantiationException e) {
            throw ThrowHelper.throwRuntimeCause(e);
        }
    }


}
