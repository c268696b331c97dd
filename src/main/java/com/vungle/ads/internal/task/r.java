package com.vungle.ads.internal.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vungle.ads.internal.util.u;
import com.vungle.ads.internal.util.v;

import renvolix.StringUtils3;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps pending jobs and hands the due ones to the executor.
 */
public final class r implements g {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final String h;
    public final d a;
    public final Executor b;
    public final m c;
    // Uptime at which the next wake-up is posted.
    public long f;
    public final CopyOnWriteArrayList d;
    public final q e;

    static {
        h = "r";
    }

    public r(d dispatcher, com.vungle.ads.internal.executor.j_2 executor, h callback) {
        this.a = dispatcher;
        this.b = executor;
        this.c = callback;
        f = Long.MAX_VALUE;
        d = new CopyOnWriteArrayList<>();
        e = new q(new WeakReference<>(this));
    }

    public final synchronized void a(e job) {
        e jobCopy = job.a();
        if (jobCopy != null) {
            String tag = jobCopy.d();
            long delay = jobCopy.b();
            jobCopy.g();
            if (jobCopy.f()) {
                // Drop pending jobs with the same tag.
                for (p pending : (CopyOnWriteArrayList<p>) d) {
                    e pendingJob = pending.a();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(pendingJob != null ? pendingJob.d() : null, tag)) {
                        boolean loggingEnabled = v.a;
                        String logTag = r.h;
                        u.a(logTag, "replacing pending job with new " + tag);
                        d.remove(pending);
                    }
                }
            }
            d.add(new p(SystemClock.uptimeMillis() + delay, jobCopy));
            a();
        }
    }

    public final synchronized void a() {
        long uptimeMillis = SystemClock.uptimeMillis();
        long nextTime = Long.MAX_VALUE;
        for (p pending : (CopyOnWriteArrayList<p>) d) {
            long time = pending.a;
            if (uptimeMillis >= time) {
                d.remove(pending);
                e job = pending.b;
                if (job != null) {
                    this.b.execute(new f(job, this.a, this, c));
                }
                continue;
            }
            nextTime = Math.min(nextTime, time);
        }
        if (nextTime != Long.MAX_VALUE && nextTime != f) {
            Handler handler = g;
            handler.removeCallbacks(e);
            handler.postAtTime(e, h, nextTime);
        }
        f = nextTime;
    }
}
