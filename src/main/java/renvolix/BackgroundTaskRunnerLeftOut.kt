// BackgroundTaskRunner's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's BackgroundTaskRunner.kt, with the lines that enclose them; the fields and constructors that
// they read are BackgroundTaskRunner's, which keeps its other roles. Left out of the build.
package renvolix

import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import com.facebook.FacebookSdk
import com.tiktok.appevents.TTAppEventLogger
import com.tiktok.appevents.TTCrashHandler
import com.vungle.ads.internal.AnalyticsClient
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

class BackgroundTaskRunnerLeftOut(val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                // Skipped once CrashShield has recorded MemoryInfoReader as crashing. Plain
                // Exceptions are dropped, and only other Throwables are reported.
                if (!CrashShield.crashingObjects.contains(MemoryInfoReader::class.java)) {
                    try {
                        MemoryInfoReader.readMemory(
                            FacebookSdk.a()
                                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(MemoryInfoReader::class.java, e)
                    }
                }
            }
            1 -> {
                if (SessionTracker.currentSession == null) {
                    // Restore the last session stored in the default preferences.
                    val prefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                    val startTime = prefs.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val endTime = prefs.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val sessionId = prefs.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    var session: AppSession? = null
                    // Zero timestamps or a missing id mean nothing was stored. currentSession is
                    // then set to null explicitly.
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        session = AppSession(startTime, endTime)
                        session.interruptionCount =
                            prefs.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val sourcePrefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                        var callingAppInfo: CallingAppInfo? = null
                        // Calling-app info is set only when the package key exists; otherwise it
                        // stays null.
                        if (sourcePrefs.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingPackage = sourcePrefs.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val openedByAppLink = sourcePrefs.getBoolean(
                                "com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            callingAppInfo = CallingAppInfo(callingPackage, openedByAppLink)
                        }
                        session.callingAppInfo = callingAppInfo
                        // This records when the session was restored from disk, not when it
                        // started.
                        session.diskRestoreTime = System.currentTimeMillis()
                        session.sessionId = UUID.fromString(sessionId)
                    }
                    SessionTracker.currentSession = session
                }
            }
            2 -> {
                // Nothing to run.
            }
            3 -> {
                AnalyticsClient.a()
            }
            4 -> {
                Camera2CameraControlImpl.b()
            }
            5 -> {
                Camera2CameraControlImpl.a()
            }
            6 -> {
                DefaultSurfaceProcessor.j()
            }
            7 -> {
                DualSurfaceProcessor.b()
            }
            9 -> {
                if (inappPurchases.isEmpty()) {
                }
                // false here, and true in the "subs" job, marks whether the list holds
                // subscription purchases.
                PurchaseState.updateState(context, purchases, false)
            }
            10 -> {
                val context = FacebookSdk.a()
                val purchases =
                    InAppBillingHelper.queryPurchases(
                        context,
                        PurchaseState.billingService
                    )
                // In-app purchases are stored first. subsPurchases stays null if the guard is
                // active or the query throws.
                PurchaseState.updateState(context, purchases, false)
                val billingService = PurchaseState.billingService
                var subsPurchases: ArrayList<String>? = null
                if (!CrashShield.crashingObjects.contains(InAppBillingHelper::class.java)) {
                    try {
                        subsPurchases = InAppBillingHelper.filterPurchases(
                            InAppBillingHelper.queryPurchasesOfType(context, billingService, "subs"))
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(InAppBillingHelper::class.java, e)
                    }
                }
                PurchaseState.updateState(context, subsPurchases, true)
            }
            11 -> {
                if (!CrashShield.crashingObjects.contains(AutoLoginHelper::class.java)) {
                    try {
                        AutoLoginHelper.refresh()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AutoLoginHelper::class.java, e)
                    }
                }
            }
            // Same work as index 11.
            12 -> {
                if (!CrashShield.crashingObjects.contains(AutoLoginHelper::class.java)) {
                    try {
                        AutoLoginHelper.refresh()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AutoLoginHelper::class.java, e)
                    }
                }
            14 -> {
                if (!CrashShield.crashingObjects.contains(RemoteRulesLoader::class.java)) {
                    try {
                        val attributionIds = com.facebook.internal.a.a(FacebookSdk.a())
                        // Rules load only when attributionIds is null or its e flag is false.
                        // enabled is set true even if the settings or the rules JSON are missing
                        // or fail to parse.
                        if (attributionIds == null || !attributionIds.e) {
                            val loader = RemoteRulesLoader
                            if (!CrashShield.crashingObjects.contains(loader)) {
                                try {
                                    val settings = com.facebook.internal.d0.f(FacebookSdk.b(), false)
                                    if (settings != null) {
                                        val rulesJson = settings.j
                                        if (rulesJson != null) {
                                            try {
                                                // The store is cleared before parsing. If the JSON
                                                // is malformed, the store is left empty rather than
                                                // keeping the old rules.
                                                RuleStore.rules().clear()
                                                RuleParser.parseRules(JSONObject(rulesJson))
                                            } catch (ignored: JSONException) {
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(loader, e)
                                }
                            }
                            RemoteRulesLoader.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(RemoteRulesLoader::class.java, e)
                    }
                }
            }
            15 -> {
                if (!CrashShield.crashingObjects.contains(OnDeviceModels::class.java)) {
                    try {
                        val prefs = FacebookSdk.a()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val cachedModels = prefs.getString("models", null)
                        // A missing or empty cached string gives an empty JSONObject, which fails
                        // the length check and forces a fetch.
                        var modelsJson = if (cachedModels != null && cachedModels.length != 0) {
                            JSONObject(cachedModels)
                        } else {
                            JSONObject()
                        }
                        val requestTimestamp = prefs.getLong("model_request_timestamp", 0L)
                        var cacheIsFresh = false
                        // The cache is reused only when the ModelRequest check passes, the cached
                        // JSON is non-empty, and a request time was stored.
                        if (com.facebook.internal.u.b(com.facebook.internal.s.ModelRequest) &&
                            modelsJson.length() != 0 &&
                            !CrashShield.crashingObjects.contains(OnDeviceModels) &&
                            requestTimestamp != 0L
                        ) {
                            try {
                                // Cached models are reused for three days.
                                cacheIsFresh = System.currentTimeMillis() - requestTimestamp < 259200000L
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(OnDeviceModels, e)
                            }
                        }
                        if (!cacheIsFresh) {
                            // If the fetch yields null, the job returns at once. No models are
                            // loaded, no features are enabled, and the cached prefs are left as
                            // they were.
                            modelsJson = OnDeviceModels.fetchModels() ?: return
                            // The timestamp is written only after a successful fetch, in the same
                            // edit as the models.
                            prefs.edit().putString("models", modelsJson.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        OnDeviceModels.loadModels(modelsJson)
                        OnDeviceModels.enableFeatures()
                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceModels::class.java, e)
                    }
                }
            }
            16 -> {
                if (!CrashShield.crashingObjects.contains(OnDeviceModels::class.java)) {
                    try {
                        FeatureInitializer.enable()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceModels::class.java, e)
                    }
                }
            }
            17 -> {
                if (!CrashShield.crashingObjects.contains(OnDeviceModels::class.java)) {
                    try {
                        // enabled is set before the sample flag is read. If that read throws,
                        // enabled stays true.
                        if (!CrashShield.crashingObjects.contains(IntegrityChecker::class.java)) {
                            try {
                                IntegrityChecker.enabled = true
                                IntegrityChecker.sampleEnabled = com.facebook.internal.x.b(
                                    "FBSDKFeatureIntegritySample", FacebookSdk.b(), false)
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(IntegrityChecker::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceModels::class.java, e)
                    }
                }
            }
            20 -> {
                if (!CrashShield.crashingObjects.contains(FeatureInitializer::class.java)) {
                    try {
                        val initialized = FeatureInitializer.initialized
                        if (!initialized.get()) {
                            // The flag is set before setUp, so a setUp that throws is not retried
                            // on later runs.
                            initialized.set(true)
                            FeatureInitializer.setUp()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(FeatureInitializer::class.java, e)
                    }
                }
            }
            21 -> {
                TTAppEventLogger.d()
            }
            22 -> {
                TTCrashHandler.initCrashReporter()
            }
            23 -> {
                TTCrashHandler.persistToFile()
            }
            24 -> {
                // Nothing to run.
            }
            else -> {
                com.applovin.impl.u7.c()
            }
        }
    }
}
}
