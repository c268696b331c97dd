/*
 * Declares a generic scheduler that turns a MultiCallbackHolder into a ScheduledFuture.
 */
package renvolix;

import java.util.concurrent.ScheduledFuture;

interface Scheduler<T> {
    ScheduledFuture schedule(MultiCallbackHolder multi);
}
