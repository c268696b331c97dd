/*
 * Pairs a mutable int count with a ReentrantLock; the class itself never takes the lock.
 */
package renvolix;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
