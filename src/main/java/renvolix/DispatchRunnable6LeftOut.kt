// DispatchRunnable6's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DispatchRunnable6.kt, with the lines that enclose them; the fields and constructors that
// they read are DispatchRunnable6's, which keeps its other roles. Left out of the build.
package renvolix

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewPropertyAnimator
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.facebook.FacebookSdk
import com.facebook.appevents.e
import com.facebook.i0
import com.facebook.o0
import com.ironsource.mediationsdk.adquality.AdQualityBridge
import com.ironsource.sdk.controller.ControllerActivity
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.album.select.AlbumItemAnimator
import com.garrilia.story.dialog.ADLoadingDialog
import com.garrilia.story.widget.dialog.BaseDialogFragment
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

    @JvmField val target: Any?,
    @JvmField val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            // The callback fires only while the dialog is still active. A dialog that was closed
            // in the meantime does nothing.
            0  -> { val h = target as ADLoadingDialog; if (h.active) { h.callback?.invoke() } }
            1  -> ActivityCompat.a(target as Activity)
            2  -> AdQualityBridge.a(target as AdQualityBridge)
            3  -> {
                val itemAnimator = target as AlbumItemAnimator
                val pending = itemAnimator.pendingScaleResets
                val size = pending.size
                for (i in 0 until size) {
                    val info = pending[i] as ScaleResetInfo
                    val animator: ViewPropertyAnimator = info.holder.itemView.animate()
                    animator.cancel()
                    animator.scaleX(1.0f)
                    animator.scaleY(1.0f)
                    // Each pending view is animated back to a scale of 1 over 200 ms. Any running
                    // animation on that view is cancelled first, so the two animations do not
                    // conflict.
                    animator.setDuration(200L).setListener(ScaleResetListener(itemAnimator, 0)).start()
                }
                // The list is cleared after every reset has been started, so each entry is handled
                // exactly once.
                pending.clear()
            }
            4  -> {
                val listenerSet = (target as AnalyticsCollector).listenerSet
                val holders = listenerSet.holders
                for (holder in holders) {
                    val finishCallback = listenerSet.finishCallback
                    // Each holder is marked released before its pending flags are flushed. Its
                    // final events are delivered, but it takes no new ones.
                    holder.released = true
                    if (holder.hasPendingEvents) {
                        finishCallback.onIterationFinished(holder.listener, holder.pendingFlags.build())
                    }
                }
                // Once the holders are dropped and the set is marked released, the set ends up
                // empty and closed.
                holders.clear()
                listenerSet.released = true
            }
            5  -> sendCapiEvents(target as i0,
                    o0.APP_EVENTS, o0.DEVELOPER_ERRORS)
            6  -> AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
            7  -> AppLovinNativeAdImpl.e(target as AppLovinNativeAdImpl)
            10 -> {
                val c = (target as Holder).collector
                // The event is tied to the last queued period. When the queue is empty, it is tied
                // to no period at all.
                val s = (c.periodTracker.queue as ListSlots).let {
                    if (it.isEmpty()) null else TaskScheduler.last(it) as PeriodId
                }
                c.sendEvent(c.createEventTime(s), 1006, EventInvocation(13))
            }
            11 -> {
                val dialog = target as BaseDialogFragment
                val debug = DebugFlags.enabled
                if (debug) {
                    Log.d("base_dialog", "-----execPendingActions------")
                }
                val manager: FragmentManager? = dialog.pendingManager
                if (manager != null) {
                    val host = dialog.hostDialog
                    try {
                        // The dialog is attached to the host dialog when there is one, and to
                        // itself otherwise.
                        BaseDialogFragment.attachTo(manager, host ?: dialog)
                        val superclass = manager.javaClass.superclass
                        if (debug) {
                            Log.d("base_dialog", "execPendingActions managerClass:$superclass")
                        }
                        // FragmentManager keeps execPendingActions non-public, so it is reached by reflection.
                        val declaredMethod = superclass.getDeclaredMethod("execPendingActions",
                            java.lang.Boolean.TYPE)
                        declaredMethod.isAccessible = true
                        if (debug) {
                            Log.d("base_dialog", "method:$declaredMethod")
                        }
                        declaredMethod.invoke(manager, true)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        if (DebugFlags.enabled) {
                            Log.d("base_dialog", "execPendingActions error:" + ex)
                        }
                    }
                }
            }
            12 -> { val task = target as DeliveryTask; task.callback.deliver(task.payload) }
            13 -> { val loader = target as BaseWrapperLoader; loader.load(loader.loadConfig) }
            15 -> { Camera2CameraControl.d(target as Camera2CameraControl) }
            16 -> { (target as Camera2CameraControlImpl).updateSessionConfigSynchronous() }
            17 -> { (target as CameraDevice).close() }
            18 -> { (target as ImageCapture.ScreenFlash).clear() }
            19 -> { (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable() }
            20 -> { (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable() }
            21 -> { Carousel.a(target as Carousel) }
            22 -> { (target as CategoryContentAdapter).notifyDataSetChanged() }
            24 -> enableAppIndexing()
            25 -> {
                val payload = target as DialogPayload
                // Once a throwable from DialogPayload has been recorded, this step is skipped from
                // then on. Throwables from it go to the shield instead of propagating.
                if (!CrashShield.crashedClasses.contains(DialogPayload::class.java)) {
                    try {
                        payload.attachActivitiesToMonitor()
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(DialogPayload::class.java, t)
                    }
                }
            }
            26 -> ComponentActivity.p0(target as ComponentActivity)
            27 -> ComponentDialog.a(target as ComponentDialog)
            28 -> ControllerActivity.b(target as ControllerActivity)
            else-> DefaultSurfaceProcessor.c(target as DefaultSurfaceProcessor)
        }
    }

    /**
     * Asks the Graph endpoint whether app indexing is on for the app in target. The result is
     * recorded in AppIndexing.
     */
    private fun enableAppIndexing() {
        val activityName = target as String?
        if (CrashShield.crashedClasses.contains(AppIndexing::class.java)) {
            return
        }
        try {
            val publishParams = Bundle()
            val infoDiskAndMemoryCacheHit =
                com.facebook.internal.a.a(FacebookSdk.a())
            // The slots of extinfo are positional, in this order: model, the value from the cache
            // lookup, "0", the emulator flag as "1" or "0", and the locale, such as "en_US".
            // Changing the order changes what each slot means.
            val extInfoArray = JSONArray()
            extInfoArray.put(Build.MODEL ?: "")
            extInfoArray.put(infoDiskAndMemoryCacheHit?.a() ?: "")
            extInfoArray.put("0")
            extInfoArray.put(if (CoroutineLauncher.isEmulator()) "1" else "0")
            var locale: Locale? = null
            try {
                locale = FacebookSdk.a().resources.configuration.locale
            } catch (ex: Exception) {
                // the default locale is used below
            }
            if (locale == null) {
                locale = Locale.getDefault()
            }
            extInfoArray.put(locale.language + "_" + locale.country)
            val extInfo = extInfoArray.toString()
            publishParams.putString("device_session_id", AppIndexing.deviceSessionId())
            publishParams.putString("extinfo", extInfo)
            // Locale.US keeps the path format independent of the device locale. The path is
            // "<target>/app_indexing_session".
            val request = i0(
                null,
                String.format(Locale.US, "%s/app_indexing_session", *arrayOf(activityName)),
                publishParams,
                com.facebook.n0.POST,
                null
            )
            val response = request.c()
            val resultObject = response.b
            // A missing response body or a missing field counts as disabled.
            AppIndexing.appIndexingEnabled.set(resultObject?.optBoolean("is_app_indexing_enabled", false) ?: false)
            if (!AppIndexing.appIndexingEnabled.get()) {
                // When indexing is disabled, the tracked activity is forgotten.
                AppIndexing.trackedActivity = null
            } else {
                AppIndexing.viewIndexer?.schedule()
            }
            // The pending flag is cleared only on the path without an exception. A throwable
            // leaves it set.
            AppIndexing.sessionCheckPending = false
        } catch (t: Throwable) {
            CrashShield.handleThrowable(AppIndexing::class.java, t)
        }
    }

    private fun sendCapiEvents(request: i0,
                               wrappingLogLevel: o0,
                               errorLogLevel: o0) {
        // The graph path must split into exactly two parts, for example "123/activities". Any
        // other path is logged as an error, and nothing is sent.
        val graphPathComponents = request.b?.split("/")
        if (graphPathComponents == null || graphPathComponents.size != 2) {
            e.i(errorLogLevel,
                "CAPITransformerWebRequests",
                "\n GraphPathComponents Error when logging: \n%s",
                request
            )
            return
        }
        val url: String
        try {
            // The credentials are late-initialised. Before they are set, reading them throws, and
            // the events are not sent.
            url = EventTracker.credentials.baseUrl + "/capi/" + EventTracker.credentials.datasetId + "/events"
        } catch (ex: UninitializedPropertyAccessException) {
            e.i(errorLogLevel,
                "CAPITransformerWebRequests",
                "\n Credentials not initialized Error when logging: \n%s",
                ex
            )
            return
        }

        val parameters = request.c
        val processedEvents: List<Map<String, Any>>? = if (parameters != null) {
            val convertedParameters = LinkedHashMap<String, Any>(com.facebook.internal.r0.g(parameters))
            convertedParameters["custom_events"] = request.e as Any
            // Readable dump of the parameters; it is built but not used further.
            val dataStr = StringBuilder()
            for (key in convertedParameters.keys) {
                dataStr.append(key)
                dataStr.append(" : ")
                dataStr.append(convertedParameters[key])
                dataStr.append(System.getProperty("line.separator"))
            }
            val userData = LinkedHashMap<String, Any>()
            val appData = LinkedHashMap<String, Any>()
            val restOfData = ArrayList<Map<String, Any>>()
            val commonFields = LinkedHashMap<String, Any>()
            // Only install events and custom app events are converted. For any other event name
            // nothing is sent.
            val eventType = when (convertedParameters["event"] as String) {
                "MOBILE_APP_INSTALL" -> CapiEventType.MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CapiEventType.CUSTOM
                else -> CapiEventType.OTHER
            }
            if (eventType != CapiEventType.OTHER) {
                for ((key, value) in convertedParameters) {
                    val userAppDataKey = UserAppDataKey.values().firstOrNull { it.rawValue == key }
                    if (userAppDataKey != null) {
                        val mapping = CapiMappings.userAppDataMappings[userAppDataKey]
                        if (mapping != null) {
                            // Section ordinal 0 fills user_data and ordinal 1 fills app_data. Keys
                            // in any other section are dropped.
                            val section = mapping.section.ordinal
                            if (section == 0) {
                                if (userAppDataKey == UserAppDataKey.USER_DATA) {
                                    try {
                                        // USER_DATA holds a JSON object string, and its fields are
                                        // merged into user_data rather than stored as one value.
                                        userData.putAll(com.facebook.internal.r0.g(JSONObject(value as String)))
                                    } catch (ex: JSONException) {
                                        // malformed user data is skipped
                                    }
                                } else {
                                    val field = CapiMappings.userAppDataMappings[userAppDataKey]?.target
                                    if (field != null) {
                                        userData[field.rawValue] = value
                                    }
                                }
                            } else if (section == 1) {
                                val field = CapiMappings.userAppDataMappings[userAppDataKey]?.target
                                if (field != null) {
                                    appData[field.rawValue] = value
                                }
                            }
                        }
                    } else {
                        val isCustomEvent = key == "custom_events"
                        val isString = value is String
                        // A value under custom_events is expanded into separate events only for
                        // custom app events, and only when it is a string. In any other case the
                        // key is kept only if it is a known common field.
                        if (eventType != CapiEventType.CUSTOM || !isCustomEvent || !isString) {
                            val commonFieldKey = CommonFieldKey.values().firstOrNull { it.rawValue == key }
                            if (commonFieldKey != null) {
                                commonFields[key] = value
                            }
                        } else {
                            val customEvents = ArrayList<Map<String, Any>>()
                            var parsed = true
                            try {
                                // The string is a JSON array whose items are themselves JSON
                                // object strings, so each item is parsed a second time.
                                val rawEvents = com.facebook.internal.r0.f(JSONArray(value as String))
                                for (rawEvent in rawEvents) {
                                    customEvents.add(com.facebook.internal.r0.g(JSONObject(rawEvent as String)))
                                }
                            } catch (ex: JSONException) {
                                parsed = false
                            }
                            val transformedCustomEvents: ArrayList<Map<String, Any>>? =
                                if (parsed && !customEvents.isEmpty()) {
                                    val transformed = ArrayList<Map<String, Any>>()
                                    for (customEvent in customEvents) {
                                        val customData = LinkedHashMap<String, Any>()
                                        val transformedEvent = LinkedHashMap<String, Any>()
                                        for (eventKey in customEvent.keys) {
                                            val customEventKey = CustomEventKey.values().firstOrNull { it.rawValue == eventKey }
                                            val mapping = customEventKey?.let { CapiMappings.customEventMappings[it] }
                                            // Keys without a mapping are dropped. Mapped keys that
                                            // have a section go into custom_data. Keys without a
                                            // section become top-level fields of the event.
                                            if (customEventKey != null && mapping != null) {
                                                val field = mapping.target
                                                val section = mapping.section
                                                if (section != null) {
                                                    if (section == CustomEventSection.CUSTOM_DATA) {
                                                        customData[field.rawValue] =
                                                            CapiMappings.normalizeValue(customEvent[eventKey] as Any, eventKey) as Any
                                                    }
                                                } else {
                                                    try {
                                                        val name = field.rawValue
                                                        if (customEventKey == CustomEventKey.EVENT_NAME
                                                            && customEvent[eventKey] as String? != null) {
                                                            var eventName = customEvent[eventKey] as String
                                                            if (CapiMappings.standardEvents.containsKey(eventName)) {
                                                                // Standard event names are replaced by their mapped
                                                                // name. Other names pass through unchanged.
                                                                eventName = CapiMappings.standardEvents[eventName]?.rawValue ?: ""
                                                            }
                                                            transformedEvent[name] = eventName
                                                        } else if (customEventKey == CustomEventKey.EVENT_TIME
                                                            && customEvent[eventKey] as Int? != null) {
                                                            val eventTime =
                                                                CapiMappings.normalizeValue(customEvent[eventKey] as Any, eventKey) as Any
                                                            transformedEvent[name] = eventTime
                                                        }
                                                    } catch (ex: ClassCastException) {
                                                        // the trace is built but not logged
                                                        ex.stackTraceToString()
                                                    }
                                                }
                                            }
                                        }
                                        // custom_data is only added when at least one key was
                                        // mapped into it.
                                        if (!customData.isEmpty()) {
                                            transformedEvent["custom_data"] = customData
                                        }
                                        transformed.add(transformedEvent)
                                    }
                                    transformed
                                } else {
                                    null
                                }
                            if (transformedCustomEvents != null) {
                                restOfData.addAll(transformedCustomEvents)
                            }
                        }
                    }
                }
            }
            if (eventType != CapiEventType.OTHER) {
                val installTimestamp = convertedParameters["install_timestamp"]
                val commonData = LinkedHashMap<String, Any>()
                commonData["action_source"] = "app"
                commonData["user_data"] = userData
                commonData["app_data"] = appData
                // Common fields are added after the defaults, so a common field with the same key
                // replaces the default.
                commonData.putAll(commonFields)
                when (eventType) {
                    // An install event is only produced when install_timestamp is present.
                    CapiEventType.MOBILE_APP_INSTALL -> if (installTimestamp != null) {
                        val installEvent = LinkedHashMap<String, Any>()
                        installEvent.putAll(commonData)
                        installEvent["event_name"] = "MobileAppInstall"
                        installEvent["event_time"] = installTimestamp
                        listOf(installEvent)
                    } else {
                        null
                    }
                    CapiEventType.CUSTOM -> if (!restOfData.isEmpty()) {
                        val events = ArrayList<Map<String, Any>>()
                        for (eventData in restOfData) {
                            val event = LinkedHashMap<String, Any>()
                            event.putAll(commonData)
                            // The event's own fields are put after the shared data, so they win
                            // where keys collide.
                            event.putAll(eventData)
                            events.add(event)
                        }
                        events
                    } else {
                        null
                    }
                    else -> null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (processedEvents == null) {
            return
        }

        // At most 1000 events are kept; the oldest are dropped first.
        EventTracker.transformedEvents.addAll(processedEvents)
        // For example, with 995 events stored and 12 new ones, the total is 1007, so the 7 oldest
        // are dropped.
        val numberOfEventsToDrop = Math.max(0, EventTracker.transformedEvents.size - 1000)
        if (numberOfEventsToDrop > 0) {
            EventTracker.transformedEvents =
                EventTracker.transformedEvents.drop(numberOfEventsToDrop) as MutableList<Map<String, Any>>
        }
        // Up to 10 events are sent per request.
        val maxEventsPerBatch = Math.min(EventTracker.transformedEvents.size, 10)
        val firstBatch = EventTracker.transformedEvents.slice(0 until maxEventsPerBatch)
        // The batch is taken out of the buffer before sending, so a failed send does not put it
        // back. The batch is handed to responseHandler instead.
        EventTracker.transformedEvents.subList(0, maxEventsPerBatch).clear()

        val batchArray = JSONArray(firstBatch)
        val map = LinkedHashMap<String, Any?>()
        map["data"] = batchArray
        map["accessKey"] = EventTracker.credentials.accessKey
        // The request body is built before the key is masked. The masked copy is used only for the
        // log.
        val jsonObj = JSONObject(map)
        val loggedMap = LinkedHashMap<String, Any?>(map)
        loggedMap["accessKey"] = "****"
        e.i(wrappingLogLevel,
            "CAPITransformerWebRequests",
            "\nTransformed_CAPI_JSON:" +
                    "\nURL: %s" +
                    "\nFROM=========\n%s" +
                    "\n>>>>>>TO>>>>>>" +
                    "\n%s" +
                    "\n=============\n",
            url,
            request,
            JSONObject(loggedMap).toString(2)
        )
        val jsonEvent = jsonObj.toString()
        val headers = Collections.singletonMap("Content-Type", "application/json")
        val responseHandler = CapiResponseHandler(firstBatch)
        try {
            val mURL = URL(url)
            val conn = mURL.openConnection() as HttpURLConnection

            conn.requestMethod = "POST"

            for (key in headers.keys) {
                conn.setRequestProperty(key, headers[key])
            }

            // A POST request needs output enabled before the body can be written.
            conn.doOutput = conn.getRequestMethod() == "POST" || conn.getRequestMethod() == "PUT"
            conn.setConnectTimeout(60000)

            val os = BufferedOutputStream(conn.getOutputStream())
            val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
            writer.write(jsonEvent)

            writer.flush()
            writer.close()
            os.close()

            val responseStringBuilder = StringBuilder()
            // The body is read only for codes listed as success. For any other code the handler
            // gets an empty string together with the code.
            if (EventTracker.successCodes.contains(conn.getResponseCode())) {
                val bufferedReader = BufferedReader(InputStreamReader(conn.getInputStream(), "UTF-8"))
                bufferedReader.use {
                    var responseString = it.readLine()
                    while (responseString != null) {
                        responseStringBuilder.append(responseString)
                        responseString = it.readLine()
                    }
                }
            }

            val responseString = responseStringBuilder.toString()
            e.i(wrappingLogLevel,
                "CAPITransformerWebRequests",
                "\nResponse Received: \n%s\n%s",
                responseString,
                conn.getResponseCode()
            )
            responseHandler.invoke(responseString, conn.getResponseCode())
        } catch (ex: UnknownHostException) {
            e.i(
                wrappingLogLevel,
                "CAPITransformerWebRequests",
                "Connection failed, retrying: \n%s",
                ex.toString()
            )
            responseHandler.invoke(null, 503)
            return
        } catch (ex: IOException) {
            e.i(
                errorLogLevel,
                "CAPITransformerWebRequests",
                "Send to server failed: \n%s",
                ex.toString()
            )
            // Any other I/O failure is only logged, and the handler is not called.
            return
}
}
}
