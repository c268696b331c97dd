// MultiTypeCallback's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiTypeCallback.kt, with the lines that enclose them; the fields and constructors that
// they read are MultiTypeCallback's, which keeps its other roles. Left out of the build.
package renvolix

import android.os.Handler
import android.util.Log
import android.view.Display
import android.view.View
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.Utils
import com.ironsource.A
import com.ironsource.B
import com.ironsource.D
import com.ironsource.H
import com.ironsource.Pc
import com.ironsource.U2
import com.veltatix.third.adpater.BaseQuickAdapter
import java.util.concurrent.CountDownLatch

class MultiTypeCallbackLeftOut(
    val target: Any,
    val type: Int,
) : TransactionWork, TabBinder, Interpolator, D, AssetListAdapter.OnItemSelectedListener, EventListener.Factory,
    Continuation<Any?, Any?>, OnCompleteListener<Any?>, BaseQuickAdapter.a, OnSuccessListener<Any?>,
    com.huawei.hms.network.embedded.c7.b, com.applovin.impl.sdk.d.b, MaxAdapter.OnCompletionListener,
    com.applovin.impl.x4.b, OnApplyWindowInsetsListener, com.vungle.ads.internal.ui.view.b, com.ironsource.ng,
    com.applovin.impl.c4.a, Pc, com.applovin.impl.v0.c {
    /**
     * Types 19 and 28 have their own handlers, and every other type goes to x4.b.
     */
    override fun a(succeeded: Boolean, value: Any?, error: Any?) {
        when (type) {
            19 -> com.applovin.impl.h6.e(
                target as com.applovin.impl.h6, succeeded, value as com.applovin.impl.t2?, error as Exception?
            )
            28 -> com.applovin.impl.x4.c(target as Runnable, succeeded, value, error)
            else -> com.applovin.impl.x4.b(target as com.applovin.impl.x4.a, succeeded, value, error)
        }
    }

    override fun bindTab(tab: TabItem, position: Int) {
    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    fun onDisplayChanged(display: Display?) {
        val helper = target as com.google.android.exoplayer2.video.e
        if (display != null) {
            // j is the frame period in nanoseconds, and k is 80% of it. At 60 Hz, j = 1e9 / 60 =
            // 16,666,666 and k = 13,333,333.
            helper.j = (1E9 / display.refreshRate).toLong()
            helper.k = helper.j * 80L / 100L
            return
        }
        // Both fields get the same sentinel, Long.MIN_VALUE + 1, so they never hold a period from
        // an earlier display.
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // refresh rate unknown
        helper.j = -9223372036854775807L
        helper.k = -9223372036854775807L
    /**
     * Each branch runs inside one transaction. setTransactionSuccessful is called only after every
     * statement succeeds, and endTransaction in finally rolls back on any exception.
     */
    override fun execute(): Any? {
        return when (type) {
            4 -> {
                val store = (target as UploadScheduler).eventStore as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event rows and stamping the upload time share one
                    // transaction, so either both happen or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }

            5 -> {
                val store = target as EventStore
                // The builder starts with no window or summary, an empty entry list and an empty
                // name. The cursor reader fills it from the dropped-event rows.
                val builder = MetricsBuilder(7, false)
                builder.window = null
                builder.entries = ArrayList()
                builder.summary = null
                builder.name = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val report = try {
                    val result = EventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        DroppedEventsReader(store, map, 2, builder)
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                report
            }

            6 -> {
                val store = target as EventStore
                // Events older than the retention window expire. With now = 1,000,000 ms and
                // retention = 600,000 ms, rows with a timestamp below 400,000 go.
                val cutoff = store.clock.time() - store.storeConfig.retentionMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Per-transport counts are read with the same cutoff and in the same
                    // transaction as the delete, so they describe exactly the rows removed.
                    EventStore.readCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        ExpiredEventCounter(store, 1)
                    )
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                // Returns the number of deleted rows.
                deleted
            }

            else -> {
                val task = target as RescheduleTask
                val database = (task.eventStore as EventStore).getDatabase()
                database.beginTransaction()
                val contexts = try {
                    // The join keeps only contexts that still have at least one event, and
                    // distinct lists each context once.
                    val result = EventStore.readCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        CursorMapper(3)
                    ) as List<*>
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Scheduling happens after the transaction has ended, with 1 and false for every
                // context.
                for (context in contexts as List<TransportInfo>) {
                    (task.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                null
            }
        }
    }

    override fun getInterpolation(value: Float): Float {
        return Transition.d(value, target as String)
    }

    override fun onApplyWindowInsets(view: View, insetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        return com.vungle.ads.internal.ui.l.a(target as com.vungle.ads.internal.ui.l, view, insetsCompat)
    }


    override fun onCompletion(
        initializationStatus: MaxAdapter.InitializationStatus?,
        s: String?,
    ) {
        com.applovin.impl.mediation.f.b(target as com.applovin.impl.x4, initializationStatus, s)
    }

    override fun onSuccess(appSetIdInfo: Any?) {
        com.vungle.ads.internal.platform.c.a(
            target as com.vungle.ads.internal.platform.c, appSetIdInfo as AppSetIdInfo?
        )
    }

    override fun then(task: Task<Any?>): Any? {
        return Utils.b(target as CountDownLatch, task)
    }

    override fun create(p0: com.huawei.hms.network.embedded.p6): com.huawei.hms.network.embedded.c7 {
        return com.huawei.hms.network.embedded.c7.a(target as com.huawei.hms.network.embedded.c7, p0)
    }

    override fun a(x: Float, y: Float) {
        com.vungle.ads.internal.ui.view.m.a(target as com.vungle.ads.internal.ui.view.m, x, y)
    }

    override fun a(value: Int) {
        (target as com.applovin.impl.r5).a(value)
    }

    override fun a(event: com.applovin.impl.sdk.d.a) {
        com.applovin.impl.sdk.e.d(target as com.applovin.impl.sdk.e, event)
    }

    override fun a(state: com.applovin.impl.v0.b) {
        com.applovin.impl.v0.a(target as com.applovin.impl.v0, state)
    }

    override fun a(job: BackgroundJob) {
        when (type) {
            // Type 22 posts through the ironsource thread wrapper, and every other type posts
            // through a plain Handler.
            22 -> com.ironsource.og.e(target as com.ironsource.environment.thread.b, job)
            else -> com.ironsource.og.b(target as Handler, job)
        }
    }

    override fun a(enabled: Boolean) {
        com.ironsource.r9.c(target as com.ironsource.r9, enabled)
    }

    override fun a(source: B, handler: H): A {
        return when (type) {
            // Type 3 delegates to U2, and every other type delegates to qc.
            3 -> U2.l(target as U2, source, handler)
            else -> com.ironsource.qc.l(target as com.ironsource.qc, source, handler)
        }
    }
}
}
}
