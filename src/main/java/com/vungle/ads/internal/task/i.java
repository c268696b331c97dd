/*
 * Orders tasks by the priority from a(), passing the other task's value first; any non-i object
 * compares as -1.
 */
package com.vungle.ads.internal.task;

import renvolix.StringUtils3;

public abstract class i implements com.vungle.ads.internal.executor.h {
    @Override
    public int compareTo(Object other) {
        if (other instanceof i) {
            int ownPriority = a();
            return StringUtils3.compare(((i) other).a(), ownPriority);
        }
        return -1;
    }

    public abstract int a();
}
