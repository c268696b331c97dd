/*
 * Routes callbacks from several unrelated sources (ad paid events, a result callback, GL program
 * binding, subscription product details and MAX interstitial events) to the object kept in target.
 * A caller wraps the object that owns the callback in an instance and registers that instance as
 * the listener. Each callback then reads or writes fields of that object, or notifies the
 * listeners it holds. target is the only instance state, and it must be set through a constructor
 * or directly before any callback fires. The success and error paths of the result callback end in
 * the same package-restricted broadcast and analytics event, differing only in the values they
 * carry.
 */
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
 * any other value. The roles that nothing builds it for (image header reader, asset model loader,
 * window insets, pager page, web page callbacks, header builder - MultiCallbackHolder(9) is the one
 * used - and the analytics session checks) are not kept here.
 */
class ReaderWrapper : OnPaidEventListener, ContextProvider, Pipeline, MaxAdListener, LoadCallback<Any> {
    companion object {
        @JvmField
        var sInstance: ReaderWrapper? = null
    }
    /**
     * Exposed to Java as a field, so callers may replace the wrapped object after construction;
     * while it is null, every cast below fails.
     */
    @JvmField
    var target: Any? = null

    /**
     * Wraps an already existing object, the usual way an instance is built for the callback roles.
     */
    constructor(obj: Any?) {
        this.target = obj
    }

    /**
     * The Int picks what target becomes, and none of these values is tied to a callback role.
     */
    constructor(i: Int) {
        when (i) {
            9 -> {
                // 20 is only the initial capacity, so the list starts empty and can grow past it.
                target = ArrayList<String>(20)
            }

            else -> {
                // target is assigned before load runs, so even when reading fails it is still a
                // Properties object and later casts to Properties succeed.
                target = Properties()
                var stream: InputStream? = null
                try {
                    // Environment.getRootDirectory() is the system partition, so this reads the
                    // device's build.prop file from that directory.
                    stream = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
                    (target as Properties).load(stream)
                } catch (e: Exception) {
                    // a missing or unreadable build.prop leaves the properties empty
                } finally {
                    // stream stays null when the FileInputStream constructor throws, so the check
                    // avoids closing a stream that never opened.
                    if (stream != null) {
                        try {
                            // Close failures are swallowed so that construction never throws
                            // because of file I/O.
                            stream.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves target null; it has to be assigned before any callback is delivered.
     */
    constructor()

    /**
     * Logs the paid value, then reports an impression built from three fields of the wrapped
     * native ad plus the paid value itself.
     */
    override fun onPaidEvent(p0: AdValue) {
        Log.d("Nova-AdmobNativeAdapter", "onPaidEvent: adValue = $p0")
        LogTag.getInstance().reportImpression((target as AdmobNativeAd).eventInfo, (target as AdmobNativeAd).nativeAd.getResponseInfo(), p0, (target as AdmobNativeAd).placementId)
    }

    /**
     * Broadcasts the outcome first, then logs an analytics event whose count matches the result
     * data.
     */
    override fun onSuccess(res: AudioConfigResult) {
        val context = (target as MessageHandler).context
        val intent2 = Intent("fTXYWMxjWmylyPCgiTAYgH")
        intent2.putExtra("z_e_c", res.status)
        intent2.putExtra("h_c", res.code)
        // "r" is true only for non-null data of at least zero; data must be an Int or the cast
        // throws. For example, data 3 gives r true, data -1 gives false and null gives false.
        intent2.putExtra("r", res.data != null && (res.data as Int) >= 0)
        // Setting the package limits delivery to receivers inside this app.
        intent2.`package` = context.packageName
        try {
            // A failed broadcast is ignored so that the analytics event below is still logged.
            context.sendBroadcast(intent2)
        } catch (e: Throwable) {
        }
        val tag = AnalyticsEvents.TAG
        val trigger = UpdateTrigger.USER_TAGS_UPDATED
        // A null result counts as 0, while onError uses -1, so the two cases stay distinguishable
        // in analytics: data 5 logs 5, null logs 0 and an error logs -1.
        val count = if (res.data == null) 0 else res.data as Int

        // The bundle starts with two fixed string pairs, and the count is added as a separate int
        // entry.
        val bundle = BundleFactory.bundleOfPairs(
            "action_s", "FR", "source_s", "1"
        )
        bundle.putInt("count_l", count)
        AnalyticsEvents.logEvent(bundle, true)
    }


    /**
     * Sends the same broadcast action as onSuccess with fixed values, so receivers handle both
     * paths alike.
     */
    override fun onError(e: Exception) {
        val context = (target as MessageHandler).context
        val intent2 = Intent("fTXYWMxjWmylyPCgiTAYgH")
        intent2.putExtra("z_e_c", -2)
        intent2.putExtra("h_c", 200)
        intent2.putExtra("r", false)
        // Same package restriction as onSuccess, keeping the broadcast inside the app.
        intent2.setPackage(context.packageName)
        try {
            // Errors are swallowed here as well, so the analytics step always runs.
            context.sendBroadcast(intent2)
        } catch (e1: Throwable) {
        }
        val tag = AnalyticsEvents.TAG
        val trigger = UpdateTrigger.USER_TAGS_UPDATED

        val bundle = BundleFactory.bundleOfPairs(
            "action_s", "FR", "source_s", "1"
        )
        // -1 marks the failure case; onSuccess never logs a negative count for null data.
        bundle.putInt("count_l", -1)
        AnalyticsEvents.logEvent(bundle, true)
    }

    /**
     * Works only when target was built from a Context.
     */
    override fun getContext(): Context {
        return target as Context;
    }

    override fun applyUniforms() {
        // In OpenGL ES, 0 is never a valid program name, so an unlinked or unbuilt program is
        // skipped.
        val program = (target as TransitionShaderProgram).program
        if (program == 0) return
        // Only makes the program current; no uniform values are set here.
        GLES20.glUseProgram(program)
    }

    /**
     * Null details leave the screen unchanged. Otherwise the product type and then the SKU kind
     * choose the description text, and the button always reads continue.
     */
    fun onProductDetailsLoaded(details: ProductDetails?) {
        if (details != null) {
            val fragment = target as BaseSubscriptionFragment
            val priceInfo = BillingUtils.buildOfferDetails(details)
            // In-app products get the one-time purchase text and skip the period checks.
            if (details.productType == "inapp") {
                val descriptionView: TextView? = fragment.goodsBuyDescView
                // Both views are nullable, so a fragment without them is left untouched.
                descriptionView?.setText(fragment.getString(R.string.commodity_one_time_purchase_instructions, priceInfo?.formattedPrice))
                val continueButton: TextView? = fragment.subscribeButton
                continueButton?.setText(fragment.getString(R.string.txt_continue))
            } else {
                // The checks run in this order, and the first matching period wins. A SKU that
                // matches none of them leaves both views unchanged.
                if (BillingSkus.isDailySku(details.productId)) {
                    val descriptionView: TextView? = fragment.goodsBuyDescView
                    // The same period string fills both period slots of the instruction text.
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

    /**
     * Records the failure on the adapter, then forwards the code as a string to the load listener,
     * if one is set.
     */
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
        // Without a load listener, the failure is only logged.
        if ((target as MaxInterstitialAdapter).mLoadListener != null) {
            ((target as MaxInterstitialAdapter).mLoadListener as TaskDispatcher).reportTrackerEvent(
                "" + maxError.code,
                maxError.message
            )
        }
    }

    /**
     * Copies the revenue into the adapter's tracker info; precision "exact" maps to 3 and anything
     * else, including null, maps to 0.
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
        // maxAd is stored on the adapter before this point, because the log below reads the
        // network details back from it.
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
        // handleLoadAd(null) is the success signal to the listener; it is skipped when no listener
        // is set.
        if ((target as MaxInterstitialAdapter).mLoadListener != null) {
            ((target as MaxInterstitialAdapter).mLoadListener as TaskDispatcher).handleLoadAd(null)
        }
    }

    /**
     * Logs the network details, then tells the custom interstitial listener, if any, that the ad
     * is showing.
     */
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
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as CacheManager).onInterstitialShow()
        }
    }

    /**
     * Hiding the ad is reported to the listener as onInterstitialDestroy.
     */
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
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as CacheManager).onInterstitialDestroy()
        }
    }

    /**
     * Logs the click and forwards it to the listener when one is set.
     */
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
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as CacheManager).onInterstitialClick()
        }
    }

    /**
     * Logs the SDK error, then passes the listener an error that wraps the SDK code and message;
     * with no listener, the failure is only logged.
     */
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
            ((target as MaxInterstitialAdapter).mCustomInterstitialEventListener as CacheManager).attachAd(
                // A failed show reports "4003", as the adapter's own show failures do.
                NetworkAdHelper.createError("4003", "" + maxError.code, maxError.message)
            )
        }
    }
}
