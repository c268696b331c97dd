// M3u8Parser's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's M3u8Parser.kt, with the lines that enclose them; the fields and constructors that
// they read are M3u8Parser's, which keeps its other roles. Left out of the build.
package renvolix

import android.app.Activity
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.tasks.Continuation
import com.google.android.material.tabs.TabLayout
import com.veltatix.third.adpater.BaseViewHolder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer

public class M3u8ParserLeftOut(@JvmField val variant: Int) : ConfigChangeListener, FadeModeEvaluator, EncoderConfigurator,
    Continuation<Any?, Any?>, ValueSupplier, DataLoaderFactory, BodyConverter, TrackOutputSink, ResourceConverter,
    InstanceFactory, IndicatorInterpolator, RequestManagerBuilder {
    /**
     * Each encoder is registered for both a type and its Value counterpart, so either form is
     * written by the same encoder.
     */
    override fun configure(config: EncoderConfig) {
        val batchEncoder = ReportBatchEncoder.INSTANCE
        val registry = config as EncoderRegistry
        registry.registerEncoder(ReportBatch::class.java, batchEncoder)
        registry.registerEncoder(ReportBatchValue::class.java, batchEncoder)
        val requestEncoder = ReportRequestEncoder.INSTANCE
        registry.registerEncoder(ReportRequest::class.java, requestEncoder)
        registry.registerEncoder(ReportRequestValue::class.java, requestEncoder)
        val clientEncoder = ClientDetailsEncoder.INSTANCE
        registry.registerEncoder(ClientDetails::class.java, clientEncoder)
        registry.registerEncoder(ClientDetailsValue::class.java, clientEncoder)
        val deviceEncoder = DeviceDetailsEncoder.INSTANCE
        registry.registerEncoder(DeviceDetails::class.java, deviceEncoder)
        registry.registerEncoder(DeviceDetailsValue::class.java, deviceEncoder)
        val eventEncoder = ReportEventEncoder.INSTANCE
        registry.registerEncoder(ReportEvent::class.java, eventEncoder)
        registry.registerEncoder(ReportEventValue::class.java, eventEncoder)
        val connectionEncoder = ConnectionDetailsEncoder.INSTANCE
        registry.registerEncoder(ConnectionDetails::class.java, connectionEncoder)
        registry.registerEncoder(ConnectionDetailsValue::class.java, connectionEncoder)
    }

    fun resetLoadMoreViews(holder: BaseViewHolder) {
        holder.h(com.garrilia.story.android.R.id.load_more_loading_view, false)
        holder.h(com.garrilia.story.android.R.id.load_more_load_fail_view, false)
        holder.h(com.garrilia.story.android.R.id.load_more_load_end_view, false)
    }

    /**
     * Seeking is not supported here; any call throws.
     */
    override fun setSeekIndex(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    @Throws(IOException::class)
    fun openGetConnection(url: String): ConnectionHandle {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        // Connecting before returning makes unreachable hosts and failed connections surface as
        // IOException from this call.
        connection.connect()
        return ConnectionHandle(connection)
    }

    override fun newInstance(): Any {
        return DefaultInstance()
    }

    /**
     * Sets the drawable's bounds to match the selected tab's position or running animation's
     * updated position.
     */
    fun updateIndicator(
        layout: TabLayout, startTitle: View?, endTitle: View?, positionOffset: Float,
        drawable: Drawable
    ) {
        val startRect = getTabIndicatorRect(layout, startTitle)
        val endRect = getTabIndicatorRect(layout, endTitle)

        val startLeft = startRect.left.toInt()
        val endLeft = endRect.left.toInt()

        // Linear interpolation between the two tabs' left edges: startLeft 0, endLeft 200 and
        // offset 0.25 give 50. The right edge follows the same rule, while top and bottom keep the
        // drawable's current values.
        val left = Math.round((endLeft - startLeft) * positionOffset) + startLeft
        val top = drawable.bounds.top
        val startRight = startRect.right.toInt()
        val right = Math.round(positionOffset * (endRect.right.toInt() - startRight)) + startRight
        drawable.setBounds(left, top, right, drawable.bounds.bottom)
    }

    override fun evaluate(progress: Float, start: Float, end: Float): FadeResult {
        // Alpha falls from 255 to 0 as progress moves from start to end.
        val alpha = FadeMath.interpolateAlpha(255, 0, start, end, progress)
        return FadeResult(alpha, 255, false)
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun transcode(resource: ResourceHandle, options: LoadOptions): ResourceHandle {
        // Working on a read-only duplicate leaves the decoder buffer's own position and limit as
        // they were.
        val buffer = ((((resource.get() as GifDrawable).b.b) as GifFrameDecoder).source.buffer).asReadOnlyBuffer()
        val pool = BufferPool.reusable
        val slice: ArraySlice?
        if (!buffer.isReadOnly && buffer.hasArray()) {
            val bytes = buffer.array()
            val arrayOffset = buffer.arrayOffset()
            val limit = buffer.limit()
            slice = ArraySlice()
            slice.data = bytes
            slice.offset = arrayOffset
            slice.limit = limit
        } else {
            slice = null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            val readOnly = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return BytesResource(bytes)
    }
    companion object {

        /**
         * Builds the request bundle with the event name and app id. Custom app events also need a
         * non-empty filtered event list, and an empty one gives null. Null is also returned when
         * this class is disabled or anything throws.
         */
        @JvmStatic
        fun buildEventBundle(md: EventRequestType, appId: String, list: List<Any?>?): Bundle? {
            val contains = FailureGuard.disabledTargets.contains(M3u8Parser::class.java)
            return try {
                if (!contains) {
                    val bundle = Bundle()
                    bundle.putString("event", md.eventName)
                    bundle.putString("app_id", appId)
                    if (EventRequestType.CUSTOM_APP_EVENTS != md) {
                        return bundle
                    }
                    val array = TYPE_0.filterCustomEvents(appId, list)
                    // A null array from filtering throws here and ends in the catch, so it also
                    // yields null.
                    if (array!!.length() != 0) {
                        bundle.putString("custom_events", array.toString())
                        return bundle
                    }
                }
                null
            } catch (t: Throwable) {
                FailureGuard.report(M3u8Parser::class.java, t)
                null
            }
        }


        @JvmStatic
        public fun getTabIndicatorRect(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }
            if (layout.B || view !is TabItemView) {
                return RectF(
                    view.left.toFloat(), view.top.toFloat(),
                    view.right.toFloat(), view.bottom.toFloat()
                )
            }
            val tabView = view

            val contentWidth = tabView.contentWidth
            val contentHeight = tabView.contentHeight
            // The indicator is centred on the tab, as tall as the content and never narrower than
            // MIN_INDICATOR_WIDTH after dpToPx. A tab from 100 to 300 with 40px of content gives
            // 180 to 220.
            val minIndicatorWidth: Int =
                DisplayUnits.dpToPx(tabView.context, MIN_INDICATOR_WIDTH).toInt()
            val width = if (contentWidth < minIndicatorWidth) minIndicatorWidth else contentWidth
            val compatLeft: Int = tabView.left
            val compatRight: Int = tabView.right

            val centerX: Int = (compatLeft + compatRight) / 2
            val compatTop: Int = tabView.top
            val compatBottom: Int = tabView.bottom

            val centerY: Int = (compatTop + compatBottom) / 2
            // Integer halving drops a pixel from odd sizes, so a width of 41 spans 40.
            return RectF(
                (centerX - width / 2).toFloat(), (centerY - contentHeight / 2).toFloat(),
                ((centerX + width / 2)).toFloat(), (centerY + contentHeight / 2).toFloat()
            )
        }


        private val MIN_INDICATOR_WIDTH = 24

        @JvmStatic
        fun attachFocusListener(activity: Activity) {
            val hashCode = activity.hashCode()
            val map = if (FailureGuard.disabledTargets.contains(FocusChangeTracker::class.java)) null else {
                try {
                    FocusChangeTracker.trackers
                } catch (e2: Throwable) {
                    FailureGuard.report(FocusChangeTracker::class.java, e2)
                    null
                }
            }
            if (map == null) return
            var tracker = map!![hashCode] as FocusChangeTracker?
            if (tracker == null) {
                tracker = FocusChangeTracker(activity)
                map[hashCode] = tracker
            }
            val disabled = FailureGuard.disabledTargets
            if (disabled.contains(FocusChangeTracker::class.java)) {
                return
            }
            try {
                if (!disabled.contains(tracker)) {
                    try {
                        // getAndSet lets only the first call start the tracker, even when called
                        // again for the same activity.
                        if (!tracker.started.getAndSet(true)) {
                            val view = ViewFinder.rootView(tracker.activityRef.get() as Activity?)
                            // The listener is only added while a root view exists and its tree
                            // observer is alive.
                            if (view != null) {
                                val viewTreeObserver = view.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalFocusChangeListener(tracker)
                                }
                            }
                        }
                    } catch (e2: Throwable) {
                        FailureGuard.report(tracker, e2)
                    }
                }
            } catch (e2: Throwable) {
                FailureGuard.report(FocusChangeTracker::class.java, e2)
            }
        }
    }
}
