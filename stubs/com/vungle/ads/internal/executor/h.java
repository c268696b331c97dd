// Stand-in for the ordering interface of the Vungle SDK's task executor (an ad SDK, a host that is not
// rebuilt), under its minified name: the job runnable that came along (com.vungle.ads.internal.task.i)
// implements it to be compared by priority.
package com.vungle.ads.internal.executor;

public interface h extends Comparable<Object> {
}
