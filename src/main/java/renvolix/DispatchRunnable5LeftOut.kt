// DispatchRunnable5's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchRunnable5.kt, with the lines that enclose them; the fields and constructors that
// they read are DispatchRunnable5's, which keeps its other roles. Left out of the build.
package renvolix

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.facebook.FacebookSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.ump.FormError
import com.ironsource.C2
import com.ironsource.D
import com.ironsource.D2
import com.ironsource.He
import com.ironsource.Ma
import com.ironsource.Ne
import com.ironsource.Tg
import com.ironsource.U2
import com.ironsource.V0
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.gd
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import java.io.File
import java.util.concurrent.Executor
import org.json.JSONObject
import org.brilaria.saturn.stark.mediation.admob.AdmobInterstitialAdapter
import org.brilaria.saturn.stark.mediation.gam.GamInterstitialAdapter

class DispatchRunnable5LeftOut(val target: Any?, val arg2: Any?, val arg1: Any?, val arg3: Any?, val taskId: Int) : Runnable {
    /**
     * Stores context in arg2 and activity in arg1, the slots task 0xD reads them from, so this
     * parameter order differs from the field order.
     */
    constructor(
        adImpl: MaxFullscreenAdImpl?,
        activity: Activity?,
        context: Context?,
        adState: com.applovin.impl.i?
    ) : this(adImpl, context, activity, adState, 0xD)
    override fun run() {
        when (taskId) {
            0x0 -> AdmobInterstitialAdapter.loadInterstitialAdAsync(
                target as AdmobInterstitialAdapter?,
                arg2 as android.content.Context?,
                arg1 as AdRequest?,
                arg3 as AdmobInterstitialLoadListener?
            )

            0x1 -> {
                val manager = target as BillingManager
                val productType = arg2 as String
                val callback = arg1 as TwoArgFunction
                val productIds = arg3 as List<String>
                val debug = BillingManager.debugEnabled
                val client = manager.billingClient
                // A missing or not-ready client never sends a query, but the caller still gets one
                // callback, with an empty list.
                if (client == null || !client.isReady) {
                    var result = manager.lastResult
                    // Falls back to response code -1 when no earlier result was kept, so the
                    // callback never receives a null result.
                    if (result == null) {
                        result = BillingResult.newBuilder().setResponseCode(-0x1).build()
                    }
                    if (debug) {
                        val responseCode: kotlin.Int = result.responseCode
                        val debugMessage: kotlin.String = result.debugMessage
                        android.util.Log.w(
                            "bill_manager",
                            CommonUtils.newBuilderWithInt(responseCode, "Billing unavailable while querying ", productType, " products: responseCode=", ", message=").append(debugMessage).toString()
                        )
                    }
                    callback.invoke(result, EmptyCollections.EMPTY_LIST)
                } else {
                    if (debug) {
                        val ready = client.isReady
                        android.util.Log.d(
                            "bill_manager",
                            "Runnable queryProductDetailsAsync,skuType:" + productType + ",skuList:" + productIds + ",billingReady=" + ready
                        )
                    }
                    // Every id is sent with the same productType, and one query covers the whole
                    // list.
                    val products = ArrayList<QueryProductDetailsParams.Product>()
                    for (productId in productIds) {
                        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build())
                    }
                    val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()

                    client.queryProductDetailsAsync(params, DispatchCallback(productType, productIds, 3, callback))
                }
            }


            // Tasks 0x2 and 0x3 take the same first three arguments and differ in the method
            // called and the type of the last one.
            0x2 -> D2.b.b(
                target as D2?,
                arg2 as D?,
                arg1 as Tg?,
                arg3 as C2?
            )

            0x3 -> D2.b.c(
                target as D2?,
                arg2 as D?,
                arg1 as Tg?,
                arg3 as com.ironsource.i2?
            )

            0x4 -> {
                val scheduler = target as EventScheduler
                val transportInfo = arg2 as TransportInfo
                val backendName = transportInfo.backendName
                val callback = arg1 as ScheduleCallback
                val event = arg3 as EventRecord?
                val logger = EventScheduler.LOGGER
                try {
                    // The lookup, decoration and guarded run all sit inside the try, so an
                    // exception from any of them reaches the callback instead of escaping run().
                    val backend = (scheduler.backendRegistry as BackendRegistry).get(backendName)
                    // An unregistered backend is reported through the callback as
                    // IllegalArgumentException, and no task is run.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = DispatchCallback(scheduler, transportInfo, decorated)
                        (guard as SynchronizationGuard).runGuarded(task)
                        // Success is reported only after runGuarded has returned.
                        callback.onScheduled(null)
                    }
                } catch (e: java.lang.Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }
            // Tasks 0x5 and 0x6 pass the same argument types to the single and dual surface
            // processors.
            0x5 -> DefaultSurfaceProcessor.d(
                target as DefaultSurfaceProcessor?,
                arg2 as DynamicRange?,
                arg1 as Map<*, *>?,
                arg3 as CallbackToFutureAdapter.Completer<*>?
            )

            0x6 -> DualSurfaceProcessor.h(
                target as DualSurfaceProcessor?,
                arg2 as DynamicRange?,
                arg1 as Map<*, *>?,
                arg3 as CallbackToFutureAdapter.Completer<*>?
            )
            0x7 -> GamInterstitialAdapter.loadInterstitialAdAsync(
                target as GamInterstitialAdapter?,
                arg2 as android.content.Context?,
                arg1 as AdManagerAdRequest?,
                arg3 as GamInterstitialLoadListener?
            )

            0x8 -> ImageCapture.e(
                target as ImageCapture?,
                arg2 as ImageCapture.OutputFileOptions?,
                arg1 as Executor?,
                arg3 as ImageCapture.OnImageSavedCallback?
            )

            0x9 -> ImageViewUtils.c(
                target as String?,
                arg2 as com.applovin.impl.sdk.l?,
                arg1 as ImageView?,
                arg3 as Uri?
            )

            0xA -> IronSourceNativeAdAdapter.a(
                target as IronSourceNativeAdAdapter?,
                arg2 as JSONObject?,
                arg1 as NativeAdSmashListener?,
                arg3 as kotlin.String?
            )

            0xB -> LevelPlayNativeAd.b(
                target as LevelPlayNativeAd?,
                arg2 as AdapterNativeAdData?,
                arg1 as AdapterNativeAdViewBinder?,
                arg3 as AdInfo?
            )

            0xC -> Ma.b(
                target as Ma?,
                arg2 as U2?,
                arg1 as com.ironsource.o3?,
                arg3 as kotlin.Long?
            )
            // Reads arg1 as the Activity and arg2 as the Context, matching the secondary
            // constructor.
            0xD -> MaxFullscreenAdImpl.r(
                target as MaxFullscreenAdImpl?,
                arg1 as Activity?,
                arg2 as Context?,
                arg3 as com.applovin.impl.i?
            )
            // Passes arg2 before arg1, so the first String comes from arg2.
            0xE-> MaxFullscreenAdImpl.m(
                target as MaxFullscreenAdImpl?,
                arg2 as String?,
                arg1 as String?,
                arg3 as Activity?
            )


            0x10 -> MediationServiceImpl.d(
                target as MediationServiceImpl?,
                arg2 as com.applovin.impl.g3?,
                arg1 as kotlin.Long?,
                arg3 as MaxAdListener?
            )
            0x11 -> Ne.e(
                target as Ne?,
                arg2 as android.content.Context?,
                arg1 as He?,
                arg3 as Ne.b?
            )
            0x12 -> {
                val json = target as JSONObject
                val eventName = arg2 as String
                val task = arg1 as EventPredictionTask
                val pathKey = arg3 as String
                // The whole task is skipped once EventPredictionTask is listed as crashing.
                if (!ExceptionGuard.crashingClasses.contains(EventPredictionTask::class.java)) {
                    try {
                        // Exceptions are dropped silently. Only other Throwables, such as Errors,
                        // reach ExceptionGuard.
                        try {
                            val appName = com.facebook.internal.r0.m(FacebookSdk.a())
                            // The app name is lowercased once and that same form feeds both
                            // feature extraction and text building.
                            val lowerAppName = (appName as java.lang.String).toLowerCase()
                            val features = BitmapTarget.extractFeatures(
                                lowerAppName,
                                json
                            )
                            val text = BitmapTarget.buildText(
                                eventName,
                                task.label,
                                lowerAppName
                            )
                            // With no features, nothing is predicted, saved or reported.
                            if (features != null) {
                                val predictions = ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(text)
                                )
                                if (predictions != null) {
                                    // One input row was passed in, so the first prediction is the
                                    // one for it.
                                    val predicted = predictions[0]
                                    // The prediction is saved under pathKey even when it is
                                    // "other". Only labels other than "other" are reported.
                                    PredictionStore.save(pathKey, predicted)
                                    if (predicted != "other") {
                                        AdReporter.report(predicted, eventName, features)
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    } catch (e: java.lang.Throwable) {
                        ExceptionGuard.handleThrowable(EventPredictionTask::class.java, e)
                    }
                }
            }


            0x13 -> {
                // Arguments go in the order arg1, arg3, target, formError, unlike most other
                // branches.
                val consentManager = target as com.applovin.impl.privacy.cmp.a?
                val formError = arg2 as FormError?
                com.applovin.impl.privacy.cmp.a.f(
                    arg1 as com.applovin.impl.m0?,
                    arg3 as com.applovin.impl.privacy.cmp.a.a_2?,
                    consentManager,
                    formError
                )
            }
            // Tasks 0x14 and 0x15 call overloads of the same name, told apart by argument types.
            // These casts are to non-null types, so a null argument throws here.
            0x14 -> com.vungle.ads.internal.load.c.a(
                target as File,
                arg2 as com.vungle.ads.internal.load.c,
                arg1 as com.vungle.ads.internal.downloader.l,
                arg3 as com.vungle.ads.internal.load.i
            )
            // Same overload rule as 0x14, but the downloader value comes from target and the c
            // instance from arg1.
            0x15 -> com.vungle.ads.internal.load.c.a(
                target as com.vungle.ads.internal.downloader.l,
                arg2 as com.vungle.ads.internal.load.i,
                arg1 as com.vungle.ads.internal.load.c,
                arg3 as com.vungle.ads.internal.downloader.c
            )
            0x16 -> com.applovin.impl.sdk.d.b(
                target as com.applovin.impl.sdk.d?,
                arg2 as java.io.File?,
                arg1 as com.applovin.impl.sdk.d.c?,
                arg3 as com.applovin.impl.sdk.d.a?
            )
            0x17 -> com.ironsource.fb.j(
                target as gd?,
                arg2 as LevelPlayReward?,
                arg1 as kotlin.String?,
                arg3 as V0.a?
            )
            0x18 -> com.applovin.impl.g1.c(
                target as com.applovin.impl.g1?,
                arg2 as AppLovinNativeAdImpl?,
                arg1 as Activity?,
                arg3 as Uri?
            )
            0x19 -> com.applovin.impl.g1.d(
                target as com.applovin.impl.g1?,
                arg2 as com.applovin.impl.adview.a?,
                arg1 as Activity?,
                arg3 as Uri?
            )
            0x1A ->  com.applovin.impl.mediation.h.o(
                target as com.applovin.impl.mediation.h?,
                arg2 as MaxAdapter.OnCompletionListener?,
                arg1 as MaxAdapterInitializationParameters?,
                arg3 as Activity?
            )
            0x1B -> com.applovin.impl.mediation.h.g(
                target as com.applovin.impl.mediation.h?,
                arg2 as MaxAdapterResponseParameters?,
                arg1 as MaxAdFormat?,
                arg3 as Activity?
            )
            0x1C -> com.applovin.impl.i2.a(
                target as com.applovin.impl.i2?,
                arg2 as kotlin.String?,
                arg1 as com.applovin.impl.h2?,
                arg3 as JSONObject?
            )
            else -> com.applovin.impl.j_2.a(
                target as com.applovin.impl.j_2?,
                arg2 as com.applovin.impl.j_2.b?,
                arg1 as kotlin.String?,
                arg3 as kotlin.String?
            )

        }
    }
}
