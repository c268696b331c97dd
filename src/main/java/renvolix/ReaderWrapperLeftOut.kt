// ReaderWrapper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ReaderWrapper.kt, with the lines that enclose them; the fields and constructors that
// they read are ReaderWrapper's, which keeps its other roles. Left out of the build. notifyError(AdErrorInfo) had one
// call, MultiCallbackHolder2.reportEvent, whose holder (the reward interstitial's, kind 5) keeps a MultiCallbackHolder.
package renvolix

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.applovin.mediation.MaxAdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.veltatix.myvideo.view.MYMultiBottomView
import com.garrilia.story.fragment.MineFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import org.syvato.billing.ui.WebAc

class ReaderWrapperLeftOut : ImageReader, OnPaidEventListener, AssetLoaderFactory, AssetLoader, OnApplyWindowInsetsListener, ContextProvider, GlRenderable, MaxAdListener, LoadCallback, PageSelectedListener, WebErrorListener, RefreshLoadListener, SslErrorListener, WebPageListener, WebReadyListener {
    override fun onPaidEvent(p0: AdValue) {
        AnalyticsEvents.getInstance().logPaidEvent((target as AdmobNativeAd).adUnitId, (target as AdmobNativeAd).nativeAd.getResponseInfo(), p0, "")
    }

    override fun onApplyWindowInsets(p0: View, p1: WindowInsetsCompat): WindowInsetsCompat {
        val collapsingToolbarLayout = target as CollapsingToolbarLayout
        val windowInsetsCompat2 =
            if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) p1 else null
        // Insets are kept only when the layout fits system windows; otherwise null is compared and
        // stored. requestLayout runs only when that value differs from z, so repeated identical
        // dispatches cause no layout pass.
        if (!ObjectsCompat.equals(collapsingToolbarLayout.z, windowInsetsCompat2)) {
            collapsingToolbarLayout.z = windowInsetsCompat2
            collapsingToolbarLayout.requestLayout()
        }
        return p1.consumeSystemWindowInsets()
    }

    override fun build(registry: LoaderRegistry): ResourceLoader {
        return AssetModelLoader(target as AssetManager, this)
    }

    override fun loadFromAssets(assets: AssetManager, s: String): ResourceFetcher {
        return AssetInputFetcher(assets, s, 0)
    }

    fun startSession(eventTime: Long) {
        val serviceBase = (target as LayoutHelper)
        serviceBase.checkOnWorkerThread()
        val serviceContainer = serviceBase.host as ServiceContainer
        if (!serviceContainer.isEnabled()) return
        serviceBase.preferences().lastActivityTime.set(eventTime)
        val elapsedRealtime = serviceContainer.clock.elapsedRealtime()
        serviceBase.zzj().verbose.log("Session started, time", elapsedRealtime)
        // The session id is the event time in whole seconds; for example, 12_345_678 ms gives
        // 12_345. The same value goes to the user property, to preferences and to the "_s" event.
        val sessionId = eventTime / 1000L
        val boxedSessionId: Long = sessionId
        serviceBase.eventLogger().setUserProperty(eventTime, boxedSessionId, "auto", "_sid")
        serviceBase.preferences().sessionId.set(sessionId)
        serviceBase.preferences().pendingSessionStart.set(false)
        val sessionBundle = Bundle()
        sessionBundle.putLong("_sid", sessionId)
        serviceBase.eventLogger().logEvent(sessionBundle, "auto", "_s", eventTime)
        val referrer = serviceBase.preferences().referrer.get()
        // The "_ssr" event is logged only for a non-empty referrer; both null and "" are skipped.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = BufferKeys.bundleOf("_ffr", referrer)
            serviceBase.eventLogger().logEvent(referrerBundle, "auto", "_ssr", eventTime)
        }
    }

    override fun onStart() {
        val mineFragment = (target as MineFragment)
        if (mineFragment.loader != null) {
            mineFragment.loader?.reload()
        }
        DialogUtils.dismiss(mineFragment.loadingDialog)
    }

    override fun onStop() {
        val mineFragment = (target as MineFragment)
        if (mineFragment.loader != null) {
            mineFragment.loader?.reload()
        }
        DialogUtils.dismiss(mineFragment.loadingDialog)
    }

    override fun onReady() {
        target as EditTextHelper
    }

    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        target as EditTextHelper
        if (errorCode != -1) {
            val tag = WebAc.TAG
        }
    }

    override fun onPageSelected(i: Int) {
        val page = (target as MYMultiBottomView).pagerAdapter.getPage(i)
        // A null page is skipped, so selection is never forwarded for it.
        if (page != null) {
            page.onSelected()
        }
    }

    /**
     * 添加头
     */
    fun addHeader(s: String, s1: String) {
        MediaUtils.checkName(s)
        MediaUtils.checkValue(s1, s)
        addPair(s, s1)
    }
    /**
     * 添加头对
     */
    fun addPair(name: String, value: String) {
        (target as ArrayList<String>).add(name)
        (target as ArrayList<String>).add(StringUtils3.trim(value).toString())
    }
    /**
     * 添加报头行
     */
    fun addHeaderLine(s: String) {
        val i: Int = StringUtils3.indexOf(s, ':', 1, 4)
        if (i != -1) {
            // The name is kept as written; only the value part is trimmed, inside addPair.
            addPair(s.substring(0, i), s.substring(i + 1))
        } else if (s[0] == ':') {
            // With no separator found, a leading ':' is dropped and the rest becomes the value
            // under an empty name.
            addPair("", s.substring(1))
        } else {
            // A line without any separator is stored whole as a value with an empty name.
            addPair("", s)
        }
    }

    /**
     *设置头
     */
    fun setHeader(s: String, s1: String) {
        MediaUtils.checkName(s)
        MediaUtils.checkValue(s1, s)
        // Removing first leaves exactly one entry for the name, whatever its case, with the new
        // value at the end of the list.
        removeHeader(s)
        addPair(s, s1)
    }

    fun removeHeader(s: String) {
        val list = (target as ArrayList<String>)
        var i = 0
        while (i < list.size) {
            // Names sit at even indexes with their values right after. Removing at i twice drops
            // the whole pair. Stepping back 2 makes the next pass re-examine the same index, which
            // now holds the following name. Matching ignores case.
            if (s.equals(list[i], ignoreCase = true)) {
                list.removeAt(i)
                list.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    fun getHeaderValue(s: String): String? {
        val list = (target as ArrayList<String>)
        var i = list.size - 2
        // The scan runs backward from the last name down to q, two at a time, so only name slots
        // are compared.
        val q = UrlConfig.progressionLastElement(i, 0, -2)
        if (q <= i) {
            // names sit at even indexes, the last occurrence wins
            while (true) {
                val i1 = i - 2
                if (s.equals(list[i], ignoreCase = true)) {
                    return list[i + 1]
                }
                if (i == q) {
                    return null
                }
                i = i1
            }
        }
        return null
    }

    fun toStringArray(): ImmutableList {
        return ImmutableList(
            (target as ArrayList<String>).toArray(arrayOfNulls<String>(0)) as Array<String?>
        )
    }


    fun animateRefresh(i: Int): ValueAnimator {
        return (target as SmartRefreshLayout).g(i, 0, (target as SmartRefreshLayout).A, (target as SmartRefreshLayout).g)
    }

    fun moveSpinner(c: Int, z: Boolean): ReaderWrapper {
        val isDragging = (target as SmartRefreshLayout).H
        val wasDragging = (target as SmartRefreshLayout).G
        val headerHeight = (target as SmartRefreshLayout).r0
        val headerExtensionHeight = (target as SmartRefreshLayout).q0
        val kernel = (target as SmartRefreshLayout).y0
        val oldOffset: Int = (target as SmartRefreshLayout).c
        // Even with an unchanged offset the method goes on when t0 or u0 supports horizontal drag.
        // Those still receive onHorizontalDrag at the same offset.
        if (oldOffset == c && ((target as SmartRefreshLayout).t0 == null || !(target as SmartRefreshLayout).t0!!.isSupportHorizontalDrag()) && ((target as SmartRefreshLayout).u0 == null || !(target as SmartRefreshLayout).u0!!.isSupportHorizontalDrag())
        ) {
            return this
        } else {
            (target as SmartRefreshLayout).c = c
            if (z) {
                val viceState = (target as SmartRefreshLayout).A0
                if (viceState.e || viceState.f) {
                    // A value below 10 is read as a multiple of i0, otherwise as an absolute size.
                    // For example, q0 = 2.5 with i0 = 100 gives a threshold of 250, while q0 = 300
                    // is used as is. The same rule applies to r0 with k0 and to o0 and p0 below.
                    if (c > if (headerExtensionHeight < 10.0f) (target as SmartRefreshLayout).i0 * headerExtensionHeight else headerExtensionHeight) {
                        if ((target as SmartRefreshLayout).z0 != RefreshState.ReleaseToTwoLevel
                        ) {

                            kernel.setRefreshState(RefreshState.ReleaseToRefresh)
                        }
                    } else if (-c > (if (headerHeight < 10.0f) (target as SmartRefreshLayout).k0 * headerHeight else headerHeight) && !(target as SmartRefreshLayout).U) {
                        kernel.setRefreshState(RefreshState.ReleaseToLoad)
                    } else if (c < 0 && !(target as SmartRefreshLayout).U) {
                        kernel.setRefreshState(RefreshState.PullUpToLoad)
                    } else if (c > 0) {
                        kernel.setRefreshState(RefreshState.PullDownToRefresh)
                    }
                }
            }
            val refreshContent = (target as SmartRefreshLayout).v0
            val spinnerStyle = ToggleState.Translate
            if (refreshContent != null) {
                var shouldAnimate = false
                var animationOffset = c
                // When the offset crosses zero and the side being left does not qualify through q,
                // the content is moved to 0 rather than to c. An offset of exactly 0 passes both
                // checks.
                if (c >= 0) {
                    val t = (target as SmartRefreshLayout)
                    if (t.q(wasDragging, t.t0)) {
                        shouldAnimate = true
                    } else if (oldOffset < 0) {
                        shouldAnimate = true
                        animationOffset = 0
                    }
                }
                if (c <= 0) {
                    val t = (target as SmartRefreshLayout)
                    if (t.q(isDragging, t.u0)) {
                        animationOffset = c
                        shouldAnimate = true
                    } else if (oldOffset > 0) {
                        animationOffset = 0
                        shouldAnimate = true
                    }
                }
                if (shouldAnimate) {
                    (target as SmartRefreshLayout).v0.moveSpinner(animationOffset, (target as SmartRefreshLayout).t, (target as SmartRefreshLayout).u)
                    if ((target as SmartRefreshLayout).U && (target as SmartRefreshLayout).V && (target as SmartRefreshLayout).I) {
                        val footer = (target as SmartRefreshLayout).u0
                        if (footer != null && footer.spinnerStyle == spinnerStyle && (target as SmartRefreshLayout).p((target as SmartRefreshLayout).D)) (target as SmartRefreshLayout)
                            .u0!!.view.translationY = Math.max(0, animationOffset).toFloat()
                    }
                    val t0animating =
                        !(target as SmartRefreshLayout).E || (target as SmartRefreshLayout).t0 == null || (target as SmartRefreshLayout).t0!!.spinnerStyle != ToggleState.FixedBehind
                    val b0 = (target as SmartRefreshLayout).C0 != 0

                    val u0animating =
                        !(target as SmartRefreshLayout).F || (target as SmartRefreshLayout).u0 == null || (target as SmartRefreshLayout).u0!!.spinnerStyle != ToggleState.FixedBehind
                    val b1 = (target as SmartRefreshLayout).D0 != 0

                    if ((!t0animating || b0) && (animationOffset >= 0 || oldOffset > 0) || (!u0animating || b1) && (animationOffset <= 0 || oldOffset < 0)) {
                        (target as SmartRefreshLayout).invalidate()
                    }
                }
            }
        }

        // header follows a downward spinner
        if ((c >= 0 || oldOffset > 0) && (target as SmartRefreshLayout).t0 != null) {
            val max3 = Math.max(c, 0)
            val headerSize = (target as SmartRefreshLayout).i0
            val t0offset = (if ((target as SmartRefreshLayout).o0 < 10.0f) (target as SmartRefreshLayout).o0 * headerSize else (target as SmartRefreshLayout).o0).toInt()
            // This is the fraction of the threshold reached. For example, c = 125 against 2.5 ×
            // 100 gives 0.5, and the value exceeds 1 once c passes the threshold. A negative c
            // counts as 0.
            val t0percent = max3 * 1.0f / (if (headerExtensionHeight < 10.0f) headerExtensionHeight * headerSize else headerExtensionHeight)
            if ((target as SmartRefreshLayout).p((target as SmartRefreshLayout).C) || (target as SmartRefreshLayout).z0 == RefreshState.RefreshFinish && !z) {
                if (oldOffset != (target as SmartRefreshLayout).c) {
                    if ((target as SmartRefreshLayout).t0!!.spinnerStyle == spinnerStyle) {

                        (target as SmartRefreshLayout).t0!!.view.translationY = (target as SmartRefreshLayout).c.toFloat()
                        if ((target as SmartRefreshLayout).C0 != 0 && (target as SmartRefreshLayout).w0 != null && !(target as SmartRefreshLayout).q(
                                wasDragging,
                                (target as SmartRefreshLayout).t0
                            )
                        ) {
                            (target as SmartRefreshLayout).invalidate()
                        }
                    } else if ((target as SmartRefreshLayout).t0!!.spinnerStyle.scale) {
                        val tv = (target as SmartRefreshLayout).t0!!.view
                        val tlp1 = tv.layoutParams
                        val tlpMly =
                            if (tlp1 is ViewGroup.MarginLayoutParams) tlp1 else SmartRefreshLayout.L0
                        // 1073741824 is View.MeasureSpec.EXACTLY. The height is clamped at 0, so
                        // margins larger than the current offset cannot produce a negative measure
                        // spec.
                        tv.measure(
                            View.MeasureSpec.makeMeasureSpec(tv.measuredWidth, 1073741824),
                            View.MeasureSpec.makeMeasureSpec(
                                Math.max(
                                    (target as SmartRefreshLayout).c - tlpMly.bottomMargin - tlpMly.topMargin,
                                    0
                                ), 1073741824
                            )
                        )
                        val leftMargin = tlpMly.leftMargin
                        val top = tlpMly.topMargin + (target as SmartRefreshLayout).m0
                        tv.layout(
                            leftMargin,
                            top,
                            tv.measuredWidth + leftMargin,
                            tv.measuredHeight + top
                        )
                    }
                    (target as SmartRefreshLayout).t0!!.onMoving(z, t0percent, max3, headerSize, t0offset)
                }
                if (z && (target as SmartRefreshLayout).t0!!.isSupportHorizontalDrag()) {
                    val t_d = (target as SmartRefreshLayout).k.toInt()
                    val t_h = (target as SmartRefreshLayout).width
                    // The width is 0 before the first layout pass; dividing by 1 instead keeps the
                    // ratio finite. For example, k = 540 over a width of 1080 gives 0.5.
                    val t_dt = (target as SmartRefreshLayout).k / (if (t_h == 0) 1 else t_h)
                    (target as SmartRefreshLayout).t0!!.onHorizontalDrag(t_dt, t_d, t_h)
                }
            }
        }

        // footer follows an upward spinner
        if ((c <= 0 || oldOffset < 0) && (target as SmartRefreshLayout).u0 != null) {
            // Upward offsets are negative, so this turns them into a positive distance. For c =
            // -80 it is 80, and for any c ≥ 0 it is 0.
            val max2 = -Math.min(c, 0)
            val footerSize = (target as SmartRefreshLayout).k0
            val u0offsetMax =
                (if ((target as SmartRefreshLayout).p0 < 10.0f) (target as SmartRefreshLayout).p0 * footerSize else (target as SmartRefreshLayout).p0).toInt()
            // Same ratio rule as above, with r0 and k0. For example, 80 against 2.0 × 40 gives
            // 1.0.
            val u0percent = max2 * 1.0f / (if (headerHeight < 10.0f) headerHeight * footerSize else headerHeight)
            if ((target as SmartRefreshLayout).p((target as SmartRefreshLayout).D) || (target as SmartRefreshLayout).z0 == RefreshState.x && !z) {
                if (oldOffset != (target as SmartRefreshLayout).c) {
                    if ((target as SmartRefreshLayout).u0!!.spinnerStyle == spinnerStyle) {

                        (target as SmartRefreshLayout).u0!!.view.translationY = (target as SmartRefreshLayout).c.toFloat()
                        if ((target as SmartRefreshLayout).D0 != 0 && (target as SmartRefreshLayout).w0 != null && !(target as SmartRefreshLayout).q(
                                isDragging,
                                (target as SmartRefreshLayout).u0
                            )
                        ) {
                            (target as SmartRefreshLayout).invalidate()
                        }
                    } else if ((target as SmartRefreshLayout).u0!!.spinnerStyle.scale) {
                        val uv: View = (target as SmartRefreshLayout).u0!!.view
                        val ulp = uv.layoutParams
                        val ulpMly =
                            if (ulp is ViewGroup.MarginLayoutParams) ulp else SmartRefreshLayout.L0
                        // The mirror of the measure above, using the negated offset. It is clamped
                        // at 0 the same way.
                        uv.measure(
                            View.MeasureSpec.makeMeasureSpec(uv.measuredWidth, 1073741824),
                            View.MeasureSpec.makeMeasureSpec(
                                Math.max(
                                    -(target as SmartRefreshLayout).c - ulpMly.bottomMargin - ulpMly.topMargin, 0
                                ), View.MeasureSpec.EXACTLY
                            )
                        )
                        val leftMargin = ulpMly.leftMargin
                        // Layout is anchored at the bottom edge: the view is placed so that it
                        // ends at this value and grows upward.
                        val bottom = (target as SmartRefreshLayout).measuredHeight + ulpMly.topMargin - (target as SmartRefreshLayout).n0
                        uv.layout(
                            leftMargin,
                            bottom - uv.measuredHeight,
                            uv.measuredWidth + leftMargin,
                            bottom
                        )
                    }
                    (target as SmartRefreshLayout).u0!!.onMoving(z, u0percent, max2, footerSize, u0offsetMax)
                }
                if (z && (target as SmartRefreshLayout).u0!!.isSupportHorizontalDrag()) {
                    val u_d = (target as SmartRefreshLayout).k.toInt()
                    val u_w = (target as SmartRefreshLayout).width
                    val u_dt = (target as SmartRefreshLayout).k / (if (u_w == 0) 1 else u_w)
                    (target as SmartRefreshLayout).u0!!.onHorizontalDrag(u_dt, u_d, u_w)
                }
            }
        }
        return this
    }

    fun setRefreshState(ic: RefreshState) {

        val firstDownPullUp = (target as SmartRefreshLayout).I
        // Dispatch is on the ordinal, so every branch depends on the declaration order of
        // RefreshState. Inserting or reordering constants maps them to other branches. Ordinal 8,
        // and any ordinal past 12, falls to else and is applied directly through s.
        when (ic.ordinal) {
            // With a nonzero offset, None is not set immediately; the animation back to 0 runs
            // instead.
            0 -> if ((target as SmartRefreshLayout).z0 != RefreshState.None && (target as SmartRefreshLayout).c == 0) {
                (target as SmartRefreshLayout).s(RefreshState.None)
            } else if ((target as SmartRefreshLayout).c != 0) {
                animateRefresh(0)
            }
            1 -> if ((target as SmartRefreshLayout).z0.f || !(target as SmartRefreshLayout).p(
                    (target as SmartRefreshLayout).C
                )
            ) (target as SmartRefreshLayout).setViceState(
                ic
            ) else (target as SmartRefreshLayout).s(
                RefreshState.PullDownToRefresh
            )
            2 -> if (!(target as SmartRefreshLayout).p((target as SmartRefreshLayout).D) || (target as SmartRefreshLayout).z0.f || (target as SmartRefreshLayout).z0.g || (target as SmartRefreshLayout).U && firstDownPullUp && (target as SmartRefreshLayout).V) (target as SmartRefreshLayout).setViceState(
                ic
            ) else (target as SmartRefreshLayout).s(
                RefreshState.PullUpToLoad
            )
            3 ->
                if ((target as SmartRefreshLayout).z0.f || !(target as SmartRefreshLayout).p(
                        (target as SmartRefreshLayout).C
                    )
                ) (target as SmartRefreshLayout).setViceState(
                    ic
                ) else {
                    (target as SmartRefreshLayout).s(RefreshState.PullDownCanceled)
                    // After the pull is marked canceled, re-entering with None sets None when c is
                    // already 0. Otherwise it animates c back to 0 first.
                    setRefreshState(RefreshState.None)
                }
            4 -> {
                if ((target as SmartRefreshLayout).p((target as SmartRefreshLayout).D) && !(target as SmartRefreshLayout).z0.f && (!(target as SmartRefreshLayout).U || !firstDownPullUp || !(target as SmartRefreshLayout).V)
                ) {
                    (target as SmartRefreshLayout).s(RefreshState.PullUpCanceled)
                    // Same reset as the canceled pull-down above: None directly at offset 0,
                    // otherwise an animation back to 0.
                    setRefreshState(RefreshState.None)
                } else (target as SmartRefreshLayout).setViceState(
                    ic
                )
            }
            5 -> if ((target as SmartRefreshLayout).z0.f || !(target as SmartRefreshLayout).p(
                    (target as SmartRefreshLayout).C
                )
            ) (target as SmartRefreshLayout).setViceState(
                ic
            ) else (target as SmartRefreshLayout).s(
                RefreshState.ReleaseToRefresh
            )
            6 -> if ((target as SmartRefreshLayout).p((target as SmartRefreshLayout).D) && !(target as SmartRefreshLayout).z0.f && !(target as SmartRefreshLayout).z0.g && (!(target as SmartRefreshLayout).U || !firstDownPullUp || !(target as SmartRefreshLayout).V)
            ) (target as SmartRefreshLayout).s(
                RefreshState.ReleaseToLoad
            ) else (target as SmartRefreshLayout).setViceState(
                ic
            )
            7 -> if ((target as SmartRefreshLayout).z0.f || !(target as SmartRefreshLayout).p(
                    (target as SmartRefreshLayout).C
                )
            ) (target as SmartRefreshLayout).setViceState(
                ic
            ) else (target as SmartRefreshLayout).s(
                RefreshState.ReleaseToTwoLevel
            )
            9 -> if ((target as SmartRefreshLayout).z0.f || !(target as SmartRefreshLayout).p(
                    (target as SmartRefreshLayout).C
                )
            ) (target as SmartRefreshLayout).setViceState(
                ic
            ) else (target as SmartRefreshLayout).s(
                RefreshState.RefreshReleased
            )
            10 -> if ((target as SmartRefreshLayout).z0.f || !(target as SmartRefreshLayout).p(
                    (target as SmartRefreshLayout).D
                )
            ) (target as SmartRefreshLayout).setViceState(
                ic
            ) else (target as SmartRefreshLayout).s(
                RefreshState.LoadReleased
            )
            11 -> (target as SmartRefreshLayout).setStateRefreshing(true)
            12 -> (target as SmartRefreshLayout).setStateLoading(true)
            else -> (target as SmartRefreshLayout).s(ic)
        }
    }

    override fun onLoaded(p0: String?) {
        ((target as EditTextHelper).host as WebAc).finishLoading()
    }


    fun checkForeground() {
        val serviceBase = (target as LayoutHelper)
        serviceBase.checkOnWorkerThread()
        val preferences = serviceBase.preferences()
        val serviceContainer = serviceBase.host as ServiceContainer
        if (preferences.isSessionExpired(serviceContainer.clock.currentTimeMillis())) {
            serviceBase.preferences().pendingSessionStart.set(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. In any other state the start
            // stays pending rather than happening now.
            if (processInfo.importance == 100) {
                serviceBase.zzj().verbose.log("Detected application was in foreground")
                startSession(serviceContainer.clock.currentTimeMillis())
            }
        }
    }

    fun checkSessionTimeout(eventTime: Long) {
        val serviceBase = (target as LayoutHelper)
        serviceBase.checkOnWorkerThread()
        serviceBase.checkInitialized()
        // Expiry is tested against the stored last activity time before that time is overwritten
        // with eventTime below. If the two steps were swapped, every check would compare against
        // the current event and a session would never expire.
        if (serviceBase.preferences().isSessionExpired(eventTime)) {
            serviceBase.preferences().pendingSessionStart.set(true)
            val measurement = (serviceBase.host as ServiceContainer).measurement()
            measurement.onSessionTimeout()
        }
        serviceBase.preferences().lastActivityTime.set(eventTime)
        // The flag may also have been left true by checkForeground when the app was not in the
        // foreground. The first event after that starts the deferred session here.
        if (serviceBase.preferences().pendingSessionStart.get()) {
            startSession(eventTime)
        }
    }

    @Throws(IOException::class)
    override fun readShort(): Int {
        // Two bytes are combined big-endian, so 0x12 then 0x34 give 0x1234. At end of stream read
        // returns -1, which both masks turn into 0xFF, so two missing bytes yield 0xFFFF rather
        // than -1.
        var read = (target as InputStream).read() shl 8 and '\uff00'.code
        read = read or ((target as InputStream).read() and 255)
        return read
    }

    @Throws(IOException::class)
    override fun readByte(): Int {
        return (target as InputStream).read()
    }

    @Throws(IOException::class)
    override fun skip(): Long {
        // Skips up to 4 bytes and returns how many were actually passed. InputStream.skip may
        // return 0 without being at the end, so a single read tells a stalled skip from the end of
        // the stream. With 2 bytes left the result is 2.
        var n: Long = 4
        while (n > 0) {
            val skipped: Long = (target as InputStream).skip(n)
            if (skipped <= 0) {
                if ((target as InputStream).read() == -1) {
                    break
                } else {
                    n--
                }
            } else {
                n -= skipped
            }
        }
        return 4 - n
    }

    fun notifyError(adError: AdErrorInfo) {
        val mHandler = ValueStore.getInstance()
        // If getInstance returns null, the !! throws NullPointerException before the listener is
        // told about the error.
        mHandler!!.post(AdErrorRunnable(this, adError, 1))
        (target as AdRequestTracker).listener.onError(adError)
    }
}
