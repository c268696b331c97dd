package renvolix

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import android.content.Context
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.facebook.FacebookSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.json.JSONObject
import org.brilaria.saturn.stark.mediation.admob.AdmobInterstitialAdapter
import org.brilaria.saturn.stark.mediation.gam.GamInterstitialAdapter

// Runs one of several captured actions, chosen by taskId.
class DispatchRunnable5(val target: Any?, val arg2: Any?, val arg1: Any?, val arg3: Any?, val taskId: Int) : Runnable {



    /**
     * Arguments are cast only here, when the task runs. A value of the wrong type for the chosen
     * taskId throws ClassCastException on the executing thread, not at construction. Most branches
     * pass the fields on in the order target, arg2, arg1, arg3.
     */
    override fun run() {
        // Any other taskId does nothing: the outside SDKs' tasks merged in here are their served libraries' own work.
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
            0x7 -> GamInterstitialAdapter.loadInterstitialAdAsync(
                target as GamInterstitialAdapter?,
                arg2 as android.content.Context?,
                arg1 as AdManagerAdRequest?,
                arg3 as GamInterstitialLoadListener?
            )

            0xF -> {
                val dispatcher = target as MediaSourceEventDispatcher
                val callback = arg2 as ResponseCallback
                val slot = arg1 as MediaPeriodId
                val retryInfo = arg3 as RetryInfo
                // windowIndex is read when the task runs, not when it was queued.
                callback.onRetry(dispatcher.windowIndex, slot, retryInfo)
            }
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
                            val appName = com.facebook.internal.Utility.getAppName(FacebookSdk.a())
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


        }
    }
}
