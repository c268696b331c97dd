package renvolix

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.http.SslError
import android.opengl.GLES20
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView

import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.android.billingclient.api.ProductDetails
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.veltatix.myvideo.view.MYMultiBottomView
import com.garrilia.story.android.R
import com.garrilia.story.fragment.MineFragment
import com.garrilia.story.fragment.subscription.BaseSubscriptionFragment

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Properties

import org.syvato.billing.ui.WebAc
import org.brilaria.saturn.stark.mediation.max.MaxInterstitialAdapter

/**
 * Each method casts target to the single type it serves. An instance is therefore only usable
 * through the interface matching what it was built with, and any other method throws
 * ClassCastException. The Int constructor builds a header list for 9 and build.prop properties for
 * any other value.
 */
class ReaderWrapper : ImageReader, OnPaidEventListener, AssetLoaderFactory, AssetLoader, OnApplyWindowInsetsListener, ContextProvider, Pipeline, MaxAdListener, LoadCallback<Any>, PageSelectedListener, WebErrorListener, RefreshLoadListener, SslErrorListener, WebPageListener, WebReadyListener {
    companion object {
        @JvmField
        var sInstance: ReaderWrapper? = null
    }
    @JvmField
    var target: Any? = null

    constructor(obj: Any?) {
        this.target = obj
    }

    constructor(i: Int) {
        when (i) {
            9 -> {
                // Capacity 20 holds 10 name/value pairs before the list has to grow.
                target = ArrayList<String>(20)
            }

            else -> {
                target = Properties()
                var stream: InputStream? = null
                try {
                    stream = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
                    (target as Properties).load(stream)
                } catch (e: Exception) {
                    // a missing or unreadable build.prop leaves the properties empty
                } finally {
                    // The stream stays null if opening failed, so only a stream that was actually
                    // opened is closed. Errors from close are ignored.
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
        }
    }

    constructor()

    override fun onPaidEvent(p0: AdValue) {
        Log.d("Nova-AdmobNativeAdapter", "onPaidEvent: adValue = $p0")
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

    override fun onSuccess(res: AudioConfigResult) {
        val context = (target as PayloadSink).context
        val intent2 = Intent("fTXYWMxjWmylyPCgiTAYgH")
        intent2.putExtra("z_e_c", res.status)
        intent2.putExtra("h_c", res.code)
        // "r" is true only when a count is present and not negative. A null count is logged as 0
        // below.
        intent2.putExtra("r", res.data != null && (res.data as Int) >= 0)
        // Setting the package limits delivery to receivers inside this app.
        intent2.`package` = context.packageName
        try {
            // A failing broadcast is swallowed, so the analytics event below is still logged.
            context.sendBroadcast(intent2)
        } catch (e: Throwable) {
        }
        val tag = AnalyticsEvents.TAG
        val trigger = UpdateTrigger.USER_TAGS_UPDATED
        val count = if (res.data == null) 0 else res.data as Int

        val bundle = BundleFactory.create(
            "action_s", "FR", "source_s", "1"
        )
        bundle.putInt("count_l", count)
        AnalyticsEvents.logEvent(bundle, true)
    }


    override fun onSslError(p0: WebView, p1: SslErrorHandler, p2: SslError) {
        (target as EditTextHelper).handleSslError(p1, p2)
    }


    override fun onError(e: Exception) {
        val context = (target as PayloadSink).context
        val intent2 = Intent("fTXYWMxjWmylyPCgiTAYgH")
        // Failure sends fixed values: error code -2, HTTP 200 and "r" false. Its count_l of -1
        // sets it apart from a success without a count, which logs 0.
        intent2.putExtra("z_e_c", -2)
        intent2.putExtra("h_c", 200)
        intent2.putExtra("r", false)
        intent2.setPackage(context.packageName)
        try {
            context.sendBroadcast(intent2)
        } catch (e1: Throwable) {
        }
        val tag = AnalyticsEvents.TAG
        val trigger = UpdateTrigger.USER_TAGS_UPDATED

        val bundle = BundleFactory.create(
            "action_s", "FR", "source_s", "1"
        )
        bundle.putInt("count_l", -1)
        AnalyticsEvents.logEvent(bundle, true)
    }

    override fun getContext(): Context {
        return target as Context;
    }

    override fun applyUniforms() {
        val program = (target as TransitionShaderProgram).programId
        // 0 is the GL name for no program. Returning here leaves the current program bound,
        // whereas glUseProgram(0) would unbind it.
        if (program == 0) return
        GLES20.glUseProgram(program)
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
            throw NullPointerException()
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
        MediaUtils.checkHeaderName(s)
        MediaUtils.checkHeaderValue(s1, s)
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
        MediaUtils.checkHeaderName(s)
        MediaUtils.checkHeaderValue(s1, s)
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


    fun onProductDetailsLoaded(details: ProductDetails?) {
        // Null details leave the views as they are.
        if (details != null) {
            val fragment = target as BaseSubscriptionFragment
            val priceInfo = BillingUtils.buildOfferDetails(details)
            // "inapp" is the Play Billing one-time product type; every other type is handled as a
            // subscription.
            if (details.productType == "inapp") {
                val descriptionView: TextView? = fragment.goodsBuyDescView
                descriptionView?.setText(fragment.getString(R.string.commodity_one_time_purchase_instructions, priceInfo?.formattedPrice))
                val continueButton: TextView? = fragment.subscribeButton
                continueButton?.setText(fragment.getString(R.string.txt_continue))
            } else {
                // A product id matching none of the periods below leaves both views unchanged. In
                // every matching branch the period unit fills both placeholders of the instruction
                // string.
                val skusReady = SubscriptionSkus.initialized
                if (BillingSkus.isDailySku(details.productId)) {
                    val descriptionView: TextView? = fragment.goodsBuyDescView
                    descriptionView?.setText(
                        fragment.getString(
                            R.string.commodity_subscription_instructions1, priceInfo?.formattedPrice,
                            fragment.getString(R.string.time_unit_day), fragment.getString(R.string.time_unit_day)
                        )
                    )
                    val continueButton: TextView? = fragment.subscribeButton
                    continueButton?.setText(fragment.getString(R.string.txt_continue))
                } else if (BillingSkus.isWeeklySku(details.productId)) {
                    val descriptionView: TextView? = fragment.goodsBuyDescView
                    descriptionView?.setText(
                        fragment.getString(
                            R.string.commodity_subscription_instructions1, priceInfo?.formattedPrice,
                            fragment.getString(R.string.time_unit_week), fragment.getString(R.string.time_unit_week)
                        )
                    )
                    val continueButton: TextView? = fragment.subscribeButton
                    continueButton?.setText(fragment.getString(R.string.txt_continue))
                } else if (BillingSkus.isMonthlySku(details.productId)) {
                    val descriptionView: TextView? = fragment.goodsBuyDescView
                    descriptionView?.setText(
                        fragment.getString(
                            R.string.commodity_subscription_instructions1, priceInfo?.formattedPrice,
                            fragment.getString(R.string.time_unit_month), fragment.getString(R.string.time_unit_month)
                        )
                    )
                    val continueButton: TextView? = fragment.subscribeButton
                    continueButton?.setText(fragment.getString(R.string.txt_continue))
                } else if (BillingSkus.isSixMonthSku(details.productId)) {
                    val descriptionView: TextView? = fragment.goodsBuyDescView
                    descriptionView?.setText(
                        fragment.getString(
                            R.string.commodity_subscription_instructions1, priceInfo?.formattedPrice,
                            fragment.getString(R.string.half_a_year), fragment.getString(R.string.half_a_year)
                        )
                    )
                    val continueButton: TextView? = fragment.subscribeButton
                    continueButton?.setText(fragment.getString(R.string.txt_continue))
                } else if (BillingSkus.isYearlyOrTemplateSku(details.productId)) {
                    val descriptionView: TextView? = fragment.goodsBuyDescView
                    descriptionView?.setText(
                        fragment.getString(
                            R.string.commodity_subscription_instructions1, priceInfo?.formattedPrice,
                            fragment.getString(R.string.time_unit_year), fragment.getString(R.string.time_unit_year)
                        )
                    )
                    val continueButton: TextView? = fragment.subscribeButton
                    continueButton?.setText(fragment.getString(R.string.txt_continue))
                }
            }
        }
    }

    override fun onLoaded(p0: String?) {
        ((target as EditTextHelper).host as WebAc).finishLoading()
        throw NullPointerException()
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

    override fun onAdLoadFailed(s: String?, maxError: MaxError) {
        (target as MaxInterstitialAdapter).logRealResponse(
             maxError.code,
             maxError.message
        )
        Log.d(
            "Nova-MaxInterstitialAdapter",
            String.format(
                "#onAdLoadFailed,maxError.getCode():%1\$S;maxError.getMessage():%2\$s",
                maxError.code,
                maxError.message
            )
        )
        // The listener gets the numeric error code as a string, and is called only when one is
        // registered.
        if ((target as MaxInterstitialAdapter).mLoadListener != null) {
            ((target as MaxInterstitialAdapter).mLoadListener as LoadListenerForwarder).onLoadFailed(
                "" + maxError.code,
                maxError.message
            )
        }
    }

    /**
     * "exact" maps to precision 3; every other precision string maps to 0. Currency is always
     * recorded as USD.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        (target as MaxInterstitialAdapter).trackerInfo.sampleRate = maxAd.revenue
        (target as MaxInterstitialAdapter).trackerInfo.countryCode = "USD"
        (target as MaxInterstitialAdapter).trackerInfo.osVersion =
            if ("exact" == maxAd.revenuePrecision) 3 else 0
        (target as MaxInterstitialAdapter).logRealResponse(
            200,
            "fill",
            maxAd.networkName,
            maxAd.networkPlacement
        )
        (target as MaxInterstitialAdapter).maxAd = maxAd
        // The log below reads its network fields from the stored maxAd, so the assignment above
        // has to come first.
        Log.d(
            "Nova-MaxInterstitialAdapter",
            String.format("RevenuePrecision:%1\$s", maxAd.revenuePrecision)
        )
        Log.d(
            "Nova-MaxInterstitialAdapter",
            String.format(
                "#onAdLoaded,NetworkName:%1\$s;getNetworkPlacement:%2\$s",
                (target as MaxInterstitialAdapter).maxAd.networkName,
                (target as MaxInterstitialAdapter).maxAd.networkPlacement
            )
        )
        if ((target as MaxInterstitialAdapter).mLoadListener != null) {
            ((target as MaxInterstitialAdapter).mLoadListener as LoadListenerForwarder).onLoaded(null)
        }
    }

    override fun onAdDisplayed(p0: MaxAd) {
        Log.d(
            "Nova-MaxInterstitialAdapter",
            String.format(
                "#onAdDisplayed,NetworkName:%1\$s;getNetworkPlacement:%2\$s",
                p0.networkName,
                p0.networkPlacement
            )
        )
        if ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener != null) {
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as InterstitialEventForwarder).onShown()
        }
    }

    override fun onAdHidden(p0: MaxAd) {
        Log.d(
            "Nova-MaxInterstitialAdapter",
            String.format(
                "#onAdHidden,NetworkName:%1\$s;getNetworkPlacement:%2\$s",
                p0.networkName,
                p0.networkPlacement
            )
        )
        if ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener != null) {
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as InterstitialEventForwarder).onClosed()
        }
    }

    override fun onAdClicked(p0: MaxAd) {
        Log.d(
            "Nova-MaxInterstitialAdapter",
            String.format(
                "#onAdClicked,NetworkName:%1\$S;getNetworkPlacement:%2\$s",
                p0.networkName,
                p0.networkPlacement
            )
        )
        if ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener != null) {
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as InterstitialEventForwarder).onClicked()
        }
    }

    override fun onAdDisplayFailed(p0: MaxAd, maxError: MaxError) {
        Log.d(
            "Nova-MaxInterstitialAdapter",
            String.format(
                "#onAdDisplayFailed,maxError.getCode():%1\$s,maxError.getMessage():%2\$s",
                maxError.code,
                maxError.message
            )
        )
        if ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener != null) {
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as InterstitialEventForwarder).onShowFailed(
                AdErrorInfo(
                    "" + maxError.code,
                    maxError.message,
                    null,
                    null,
                    4
                )
            )
        }
    }

    fun notifyError(adError: AdErrorInfo) {
        val mHandler = ValueStore.getInstance()
        // If getInstance returns null, the !! throws NullPointerException before the listener is
        // told about the error.
        mHandler!!.post(AdErrorRunnable(this, adError, 1))
        (target as AdRequestTracker).listener.onError(adError)
    }
}
