/*
 * Forwards callbacks from several unrelated interfaces to whatever object is held in delegate,
 * casting it to the type each callback needs. Which methods can be called therefore depends on
 * what was stored: a lifecycle listener, an ad loader, a fragment, a card view, a metadata Bundle
 * or a map. For the activity lifecycle, onRestoreState replaces delegate with a presenter chosen
 * from the launching intent, and later lifecycle calls go to that presenter. onComplete is the
 * only method that reads type; the other casts ignore it, so a mismatched delegate fails with a
 * cast exception.
 */
package renvolix

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.fb.ads.AudienceNetworkNativesActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.veltatix.engine.bean.MeicamFxParam
import com.veltatix.engine.bean.TimelineDataUtil
import com.veltatix.myvideo.activity.DraftEditActivity
import com.garrilia.story.android.R
import com.garrilia.story.dialog.VipTipDialog
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.guide.GuideFirstSubFragment
import com.garrilia.story.statistics.logContentPlay
import com.garrilia.story.widget.StoryVideoCardView
import com.youth.banner.listener.OnPageChangeListener

class DelegateHolder(@JvmField val type: Int) : OnPaidEventListener,
    ActivityLifecycleListener, OnPageChangeListener, OnCompleteListener, NativeAdListener,
    SettingsCallback {

    /**
     * Null until a constructor or onRestoreState sets it. Apart from getSegments, the casts below
     * are to non-null types, so calling a method while it is null throws.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Type 4 with nothing held.
     */
    constructor() : this(4) {
        delegate = null
    }

    /**
     * Holds the given object, which may be null, under the given type code.
     */
    constructor(tag: Any?, type: Int) : this(type) {
        delegate = tag
    }

    /**
     * Type 8 holder for the application's manifest meta-data. If the manifest declares none, it
     * holds Bundle.EMPTY so that getFirebaseSessionsEnabled always has a Bundle to read. A failed
     * package lookup propagates to the caller.
     */
    constructor(context: Context) : this(8) {
        try {
            val packageManager = context.packageManager
            // Without GET_META_DATA the returned ApplicationInfo has no metaData, and the holder
            // would always fall back to the empty Bundle.
            val applicationInfo1 = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo1.metaData
            delegate = bundle ?: Bundle.EMPTY
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    /**
     * Lifecycle calls pass through unchanged. Before onRestoreState has run they work only if a
     * listener was passed to the constructor.
     */
    override fun onCreate(activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onCreate(activity)
    }

    override fun onAdReady(aq: NetworkAdHelper) {
        // The native fetch failed: the wrapper loader reports it, as the banner's listener does.
        (delegate as NativeAdWrapper).notifyAdLoadFail(aq)
    }

    override fun onNewIntent(intent: Intent, activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onNewIntent(intent, activity)
    }

    override fun onDestroy(activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onDestroy(activity)
    }

    override fun onPause(activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onPause(activity)
    }

    override fun onResume(activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onResume(activity)
    }

    override fun onStop(activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onStop(activity)
    }

    /**
     * findIndex gives -1 for every time, whatever is held.
     */
    override fun findIndex(time: Long): Int {
        return -1
    }

    override fun onRestoreState(bundle: Bundle?, activity: AudienceNetworkNativesActivity) {
        // An "ad_type" extra equal to "H5" selects the web delegate. Anything else, including a
        // missing extra or a null intent, selects the native presenter. The new delegate then
        // receives this same restore call with the same bundle.
        delegate = if (activity.intent != null && "H5" == activity.intent.getStringExtra("ad_type")) {
            WebAdActivityDelegate()
        } else {
            NativeAdPresenter()
        }
        (delegate as ActivityLifecycleListener).onRestoreState(bundle, activity)
    }

    override fun onBackPressed(activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onBackPressed(activity)
    }

    override fun onSaveState(bundle: Bundle?, activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onSaveState(bundle, activity)
    }

    override fun onActivityResultState(intent: Bundle?, activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleListener).onActivityResultState(intent, activity)
    }

    /**
     * Type 17 (CacheHolder.CACHE, over a ConcurrentHashMap): the activation entry of a source tag, made on
     * first use.
     */
    fun getEntry(tag: String?): ActivationEntry {
        // The cast is unchecked because of generic erasure, so a map holding other value types
        // fails only when an entry is used, not here.
        @Suppress("UNCHECKED_CAST")
        val entries = delegate as java.util.concurrent.ConcurrentHashMap<String, ActivationEntry>
        // For a concurrent map, getOrPut adds a value only when the key is absent, so racing
        // callers get the same entry, although the factory may run more than once.
        return entries.getOrPut(tag ?: "") { ActivationEntry() }
    }

    fun markTipShown() {
        (delegate as VipTipDialog).isVip = true
    }

    override fun getSegments(time: Long): List<*>? {
        // A null delegate yields null here instead of throwing, and the time argument is not used.
        return delegate as List<*>?
    }

    override fun onComplete() {
        // Type 1 marks a story detail fragment for refresh. Any other type, such as the 4 or 8 set
        // by the constructors, assumes a template fragment.
        when (type) {
            1 -> (delegate as BaseStoryDetailFragment).pendingRefresh = true
            else -> (delegate as TemplateChildFragment).pendingResume = true
        }
    }

    override fun onNativeAdLoaded() {
        val loader = delegate as NativeAdWrapper
        val unitId = loader.placementId
        val config: SessionHolder = loader.fetcher
        // The wrapper ad is built for the loader's placement and linked to the loader's fetcher
        // and to the session that fetcher creates.
        val insImpl = NativeWrapperAd(unitId)
        insImpl.wrapperAd = config
        val session = config.createInfo()
        insImpl.nativeAd = session
        // If createInfo returns null, the ad is still cached and reported, but its nativeAd stays
        // null.
        if (session != null) {
            // The wrapper ad and the tracker's listener are attached only under the session lock
            // and only if the session is not yet destroyed.
            synchronized(session) {
                if (!session.destroyed) {
                    session.nativeAd = insImpl
                    session.tracker?.adListener = AdListenerWrapper(session, 1)
                }
            }
        }
        AdCacheManager.getInstance()
        val entry = ForwardingProvider(insImpl)
        // The cache entry is queued before the load is reported, so it exists when the listener
        // hears of it.
        AdCacheManager.enqueueAdCache(unitId, entry)
        loader.onAdLoaded(insImpl.request)
    }

    /**
     * Scrolling is ignored; only a page selection changes the title.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val firstSubFragment = delegate as GuideFirstSubFragment
        // Positions 0 to 3 each have their own title. Any other position, for example 4 or -1,
        // falls back to the position-0 text.
        when (position) {
            0 -> firstSubFragment.binding.tvTitle.text = firstSubFragment.getString(R.string.unlock_all_video_editing_abilities)
            1 -> firstSubFragment.binding.tvTitle.text = firstSubFragment.getString(R.string.unlock_all_video_templates)
            2 -> firstSubFragment.binding.tvTitle.text = firstSubFragment.getString(R.string.create_short_videos_quickly_and_intelligently)
            3 -> firstSubFragment.binding.tvTitle.text = firstSubFragment.getString(R.string.trusted_by_millions_of_users_around_the_world)
            else -> firstSubFragment.binding.tvTitle.text = firstSubFragment.getString(R.string.unlock_all_video_editing_abilities)
        }
    }

    override fun onPaidEvent(adValue: AdValue?) {
        Log.d("Nova-AdmobBannerAdapter", "#onPaidEvent")
        // The adapter is reached through delegate for each argument. adValue may be null and is
        // passed on as it is.
        LogTag.getInstance().reportImpression(
            (delegate as AdmobBannerListener).adapter.trackerInfo,
            (delegate as AdmobBannerListener).adapter.mBannerView.responseInfo,
            adValue,
            (delegate as AdmobBannerListener).adapter.mBannerView.adUnitId
        )
    }

    fun getFirebaseSessionsEnabled(): Boolean? {
        val bundle = delegate as Bundle
        // Returns null when the key is absent, so callers can tell "not declared" apart from
        // false.
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    /**
     * getTime gives 0 for every index, and size2 gives 1.
     */
    override fun getTime(i: Int): Long {
        return 0.toLong()
    }

    fun applyTransformToClip() {
        val editActivity = delegate as DraftEditActivity
        val t = CaptionEditor.getInstance()
        // Nothing is changed if there is no clip at the current position, if the clip has no
        // engine object, or if that object has no property fx.
        val clip = editActivity.presenter.getVideoClipAt(0, t.getCurrentPosition())
        if (clip != null) {
            val nvsClip = clip.getObject()
            if (nvsClip != null) {
                val fx = nvsClip.propertyVideoFx
                if (fx != null) {
                    val property = TimelineDataUtil.findPropertyFx(clip)
                    val map = property.meicamFxParam
                    // A missing key yields null, and the cast to MeicamFxParam then throws.
                    val scaleX = (map["Scale X"] as MeicamFxParam).value
                    val scaleY = (map["Scale Y"] as MeicamFxParam).value
                    val transX = (map["Trans X"] as MeicamFxParam).value
                    val transY = (map["Trans Y"] as MeicamFxParam).value
                    val rotation = (map["Rotation"] as MeicamFxParam).value

                    // Non-Float values go through their string form. A Double 1.5 becomes "1.5"
                    // and then 1.5f; a non-numeric string throws NumberFormatException.
                    val fScaleX =
                        if (scaleX is Float) scaleX.toFloat() else java.lang.Float.valueOf(scaleX.toString())
                    val fScaleY =
                        if (scaleY is Float) scaleY.toFloat() else java.lang.Float.valueOf(scaleY.toString())
                    val fTransX =
                        if (transX is Float) transX.toFloat() else java.lang.Float.valueOf(transX.toString())
                    val fTransY =
                        if (transY is Float) transY.toFloat() else java.lang.Float.valueOf(transY.toString())
                    val fRotation =
                        if (rotation is Float) rotation.toFloat() else java.lang.Float.valueOf(rotation.toString())

                    // setFloatVal takes a double, so each float is widened; for example, 0.1f
                    // becomes 0.10000000149011612.
                    fx.setFloatVal("Scale X", fScaleX.toDouble())
                    fx.setFloatVal("Scale Y", fScaleY.toDouble())
                    fx.setFloatVal("Trans X", fTransX.toDouble())
                    fx.setFloatVal("Trans Y", fTransY.toDouble())
                    fx.setFloatVal("Rotation", fRotation.toDouble())

                    // The change notification is sent once, after all five values are set.
                    t.notifyChanged(0)
                }
            }
        }
    }

    fun notifyAdEvent(aq: NetworkAdHelper) {
        // The notifier is posted to the main thread, while the loader's callback is invoked
        // directly on the calling thread, not through that post.
        SdkContext.getInstance().runOnMainThread(ListenerNotifier(this, aq, 1))
        (delegate as AdLoader2).callback.onAdCallback(aq)
    }

    override fun size2(): Int {
        return 1
    }

    fun reportPlayEnd() {
        val cardView = delegate as StoryVideoCardView
        // The end event is logged only while autoPlay is set, and the flag is then cleared, so a
        // second call logs nothing.
        if (cardView.autoPlay) {
            if (cardView.autoPlay) {
                // If story is null, the id argument becomes the string "null".
                logContentPlay("display_video_rate", null, null, cardView.story?.id.toString(), "end", null)
            }
            cardView.autoPlay = false
        }
    }

}
