/*
 * Runs one of two jobs on a TransferSession, chosen by mode: mode 0 performs the transfer, and any
 * other mode stops the session once and finishes its pending ids. Stopping holds the session's
 * monitor and flushes outstanding data under a per-path storage lock while the transfer is still
 * running. It always finishes each pending id and reports state 3 to the listener, even if the
 * flush throws.
 */
package renvolix;

import java.io.IOException;
import java.util.ArrayList;

public final class FlushRunnable
implements Runnable {
    public final int mode;
    public final TransferSession session;

    public FlushRunnable(TransferSession transferSession, int n) {
        this.mode = n;
        this.session = transferSession;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TransferSession session = this.session;
                try {
                    session.runTransfer();
                } catch (Exception e) {
                    // Only I/O failures are handled; anything else propagates unchanged
                    if (!(e instanceof IOException)) {
                        throw sneakyThrow(e);
                    }
                    // An IOException is kept on the session instead of escaping the runnable.
                    session.failure = (IOException) e;
                    int entryId = session.entry.id;
                    e.toString();
                }
                return;
            }
            default: {
                TransferSession session = this.session;
                synchronized (session) {
                    ArrayList pending = session.pendingIds;
                    // The stopped flag makes repeat runs do nothing; without it, ids would be
                    // finished and reported twice.
                    if (pending != null && !session.stopped) {
                        session.stopped = true;
                        session.handledIds.addAll(pending);
                        try {
                            if (session.remaining.get() > 0L && session.future != null && !session.future.isDone()) {
                                TransferEntry entry = session.entry;
                                // The path is resolved lazily from the entry's file, so lock and
                                // unlock use the same key.
                                if (session.filePath == null && entry.getFile() != null) {
                                    session.filePath = entry.getFile().getAbsolutePath();
                                }
                                ServiceLocator.get().storage.locks.lock(session.filePath);
                                try {
                                    session.flush(-1, true);
                                } finally {
                                    ServiceLocator.get().storage.locks.unlock(session.filePath);
                                }
                            }
                        } finally {
                            ArrayList ids = session.pendingIds;
                            int size = ids.size();
                            for (int i = 0; i < size; i++) {
                                Integer id = (Integer) ids.get(i);
                                try {
                                    // An IOException from one id is swallowed so the remaining ids
                                    // are still finished.
                                    session.finish(id);
                                } catch (Exception e) {
                                    if (!(e instanceof IOException)) {
                                        throw sneakyThrow(e);
                                    }
                                    int entryId = session.entry.id;
                                    e.toString();
                                }
                            }
                            session.listener.onStateChanged(session.entry.id, 3, null);
                        }
                    }
                }
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
