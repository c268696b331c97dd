package renvolix

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.applovin.mediation.adapter.MaxAdapter
import okhttp3.Call
import okhttp3.EventListener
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
import com.veltatix.engine.bean.TimelineData
import com.veltatix.myvideo.activity.MaterialSingleSelectActivity
import com.veltatix.myvideo.fragment.WaterEffectFragment
import com.veltatix.myvideo.fragment.WaterFragment
import com.veltatix.third.adpater.BaseQuickAdapter
import com.garrilia.story.activity.AllCategoryActivity
import com.bumptech.glide.request.RequestOptions
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.fragment.TabCategoryFragment
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.statistics.logClick
import java.util.concurrent.CountDownLatch

/**
 * One object implements many callback interfaces. target is cast to whatever each method expects,
 * and type picks the branch where a method has several. A target that does not match the type
 * throws ClassCastException.
 */
class MultiTypeCallback(
    val target: Any,
    val type: Int,
) : TransactionWork, TabLayoutMediator.TabConfigurationStrategy, Interpolator, D, AssetListAdapter.OnItemSelectedListener, EventListener.Factory,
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

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TemplateMainFragment
        // The custom view is inflated only once and reused when the tab is bound again.
        if (tab.customView == null) {
            tab.setCustomView(R.layout.tab_img_text_layout)
        }
        val category = fragment.categories!![position] as StoryCategory
        tab.customView?.setOnClickListener(CategoryTabClickListener(fragment, category, tab))
        tab.customView?.findViewById<TextView>(R.id.tv_tab)?.text = category.classifyName

        val icon = category.icon
        val iconView = tab.customView?.findViewById<ImageView>(R.id.img_icon)
        if (iconView != null) {
            // The icon is shown only when its url is non-empty and showIcon is 1. Otherwise the
            // view is removed from layout.
            if (!icon.isNullOrEmpty() && category.showIcon == 1) {
                iconView.visibility = View.VISIBLE
                UrlImageLoader.load(
                    icon, iconView,
                    RequestOptions().placeholder(R.drawable.common_shape_common_placeholder), null, null, 0.0, 56
                )
            } else {
                iconView.visibility = View.GONE
            }
        }

        val numberOfChanges = category.numberOfChanges
        val countView = tab.customView?.findViewById<TextView>(R.id.tv_new_num)
        if (countView != null) {
            // A count of zero hides the badge and returns early.
            if (numberOfChanges == 0) {
                countView.visibility = View.GONE
                return
            }
            countView.visibility = View.VISIBLE
            // Counts above 99 are capped for display, so 150 shows "99+".
            countView.text = if (numberOfChanges <= 99) numberOfChanges.toString() else "99+"
        }
    }

    override fun c() {
        val fragment = target as TabCategoryFragment
        if (AppConfig.DEBUG) {
            Log.d("StoryCategoryFragment", "load more")
        }
        val context = fragment.context
        if (context != null) {
            val intent = Intent(context, AllCategoryActivity::class.java)
            // The extras are always written, with funnel_from and flag explicitly null.
            intent.putExtra("categoryId", -1002L)
            var recorder: ClickTracker? = null
            intent.putExtra("funnel_from", null as String?)
            intent.putExtra("flag", null as String?)
            context.startActivity(intent)
            logClick("cl_b_s_templates")
            // A recorder is created lazily and used only while recording is enabled. Otherwise
            // nothing is recorded.
            if (ClickTracker.enabled) {
                if (ClickTracker.instance == null) {
                    ClickTracker.instance = ClickTracker()
                }
                recorder = ClickTracker.instance
            }
            recorder?.track("category_swipe_up")
        }
        // This runs even without a context, so the load-more indicator always finishes.
        fragment.requireBinding().loadMoreView.finishLoadMore()
    }

    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun onItemSelected(position: Int) {
        when (type) {
            11 -> {
                val fragment = target as WaterEffectFragment
                val optionsLayout = fragment.blurLayout
                // Position 0 hides both layouts, position 1 shows only the strength controls, and
                // every later position shows only the options.
                if (position == 0) {
                    optionsLayout.visibility = View.INVISIBLE
                    fragment.mosaicLayout.visibility = View.INVISIBLE
                } else if (position == 1) {
                    optionsLayout.visibility = View.INVISIBLE
                    fragment.mosaicLayout.visibility = View.VISIBLE
                } else {
                    optionsLayout.visibility = View.VISIBLE
                    fragment.mosaicLayout.visibility = View.INVISIBLE
                }
                // All three seek bars reset to 100 on every selection, including a reselection.
                fragment.blurLevelBar.progress = 100
                fragment.mosaicNumberBar.progress = 100
                fragment.mosaicLevelBar.progress = 100
                fragment.effectAdapter.setSelectedPosition(position)
                val listener = fragment.effectListener
                if (listener != null) {
                    listener.onMetadataLoaded(fragment.effectAdapter.getItem(position) as StoryAssetInfo?, false)
                }
            }

            else -> {
                val fragment = target as WaterFragment
                // Position 0 is never passed to select, but its item is still looked up and may be
                // applied.
                if (position != 0) {
                    fragment.assetAdapter.select(position)
                }
                val item = fragment.assetAdapter.getItem(position) as AssetItem?
                if (item != null) {
                    // The add entry is recognised by its display name matching the add string. It
                    // opens a picker with request code 104 instead of applying a watermark.
                    if (fragment.resources.getString(R.string.add) == item.name) {
                        val bundle = TextHelper.bundleInt(2, "media.type")
                        ActivityRouter.getInstance()
                        ActivityRouter.startForResult(
                            fragment.activity, MaterialSingleSelectActivity::class.java, bundle, 104
                        )
                    } else if (!TextUtils.isEmpty(item.assetPath) || item.type != 0) {
                        TimelineData.getInstance().meicamWaterMark.setWatermarkPath(item.assetPath)
                        val listener = fragment.listener
                        if (listener != null) {
                            listener.onItemApplied(item, false)
                        }
                    }
                }
            }
        }
    }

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

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // Type 10 releases the intent. Any other type completes the pending result with null,
            // and trySetResult leaves an already completed task unchanged.
            10 -> IntentReleaser.release(target as Intent)
            else -> (target as PendingResult).completion.trySetResult(null)
        }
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
