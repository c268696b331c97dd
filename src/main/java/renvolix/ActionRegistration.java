package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.Closeable;

public class ActionRegistration implements Closeable {
    private Owner2 owner;
    private Runnable action;
    private boolean closed;
    private final Object lock = new Object();

    ActionRegistration(Owner2 owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    void runAndClose() {
        synchronized (lock) {
            checkNotClosed();
            action.run();
            close();
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (!closed) {
                closed = true;
                owner.unregister(this);
                owner = null;
                action = null;
            }
        }
    }
}
