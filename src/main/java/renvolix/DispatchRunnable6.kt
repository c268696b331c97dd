package renvolix

import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewPropertyAnimator
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraStateRegistry
import androidx.constraintlayout.helper.widget.Carousel
import androidx.viewpager.widget.PagerAdapter
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.facebook.FacebookSdk
import com.facebook.appevents.e
import com.facebook.i0
import com.facebook.o0
import com.ironsource.mediationsdk.adquality.AdQualityBridge
import com.ironsource.sdk.controller.ControllerActivity
import com.meicam.sdk.NvsStreamingContext
import com.veltatix.myvideo.activity.ClipCuttingActivity
import com.veltatix.myvideo.player.view.CutRectLayout
import com.veltatix.myvideo.player.view.CutTransformListener
import com.veltatix.myvideo.player.view.CutVideoFragment
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.widget.AutoPlayViewPager
import com.garrilia.story.widget.BottomShareView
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

/**
 * Runs one of several tasks chosen by taskId against target. Each branch casts target to the type
 * that branch expects, so a target of the wrong type throws ClassCastException when the task runs.
 * Any taskId outside 0 to 28 falls to the last branch (task 11, the dialogs' commit hook, is
 * BaseDialogFragment.ExecCommitHook; task 0, the ad loading dialog's delayed callback, and task 3,
 * the album item animator's scale reset, are in those classes).
 */
class DispatchRunnable6 (
    @JvmField val target: Any?,
    @JvmField val taskId: Int
) : Runnable {

    // The extra arguments are not used; this form always runs task 10.
    constructor(source: Holder<*>, arg: Int, first: Long, second: Long) : this(source, 10)

    /**
     * Moves the pager one page in its current direction, then restarts auto play. The whole step
     * holds the pager's lock, so it does not interleave with other code that locks the pager.
     */
    private fun advancePage() {
        val vp = target as AutoPlayViewPager
        val direction = vp.direction
        synchronized(vp) {
            val adapter: PagerAdapter? = vp.adapter
            if (adapter != null) {
                var count = adapter.count
                var current = vp.currentItem
                when (direction) {
                    ScrollDirection.Forward -> {
                        // The index wraps to 0 only once the increment goes past the page count.
                        // With 5 pages and current item 5, the increment gives 6, which is more
                        // than 5, so the pager returns to page 0.
                        current++
                        count = if (current > count) 0 else current
                    }
                    ScrollDirection.Backward -> {
                        current--
                        // Before the first page the target stays at the page count.
                        if (current >= 0) count = current
                    }
                }
                vp.currentItem = count
            }
            // Auto play is restarted even when there is no adapter, so the cycle keeps running.
            vp.startAutoPlay()
        }
    }

    override fun run() {
        when (taskId) {
            2  -> AdQualityBridge.a(target as AdQualityBridge)
            5  -> sendCapiEvents(target as i0,
                    o0.APP_EVENTS, o0.DEVELOPER_ERRORS)
            6  -> AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
            7  -> AppLovinNativeAdImpl.e(target as AppLovinNativeAdImpl)
            8  -> (target as BillingManager).run {
                val newPendingRequests: ArrayList<Runnable> = this.pendingRequests as ArrayList<Runnable>
                val debugEnabled = BillingManager.debugEnabled
                try {
                    if (debugEnabled) {
                        Log.d("bill_manager", "mRunList.size:" + newPendingRequests.size)
                    }
                    newPendingRequests.iterator().let {
                        while (it.hasNext()) {
                            val r = it.next()
                            // Each request is removed before it runs, so a request that throws is
                            // not run again. The exception ends the loop, and the requests after
                            // it stay queued.
                            it.remove()
                            r.run()
                        }
                    }
                } catch (ex: Exception) {
                    if (debugEnabled) {
                        ex.printStackTrace()
                    }
                }
            }
            9  -> advancePage()
            10 -> {
                val c = (target as Holder<*>).collector
                // The event is tied to the last queued period. When the queue is empty, it is tied
                // to no period at all.
                val s = (c.periodTracker.queue as ListSlots).let {
                    if (it.isEmpty()) null else TaskScheduler.last(it) as PeriodId
                }
                c.sendEvent(c.createEventTime(s), 1006, EventInvocation(13))
            }
            12 -> { val task = target as DeliveryTask; task.callback.deliver(task.payload) }
            13 -> { val loader = target as BaseWrapperLoader; loader.startLoad(loader.loadConfig) }
            14 -> { (target as BottomShareView).run {
                if (!MmkvStore.getBoolean("complete_video_share_slide_guide", false)) {
                    val createDefaultScrollFlingCoroutineScope = CoroutineScopes.createDefaultScope()
                    CoroutineLauncher.launch(
                        createDefaultScrollFlingCoroutineScope,
                        null,
                        BottomShareScrollJob(this, null),
                        3
                    )
                    // The guide flag is written right after the job is launched. As a result the
                    // slide guide is started only while the stored value is still false.
                    MmkvStore.putValue(true, "complete_video_share_slide_guide")
                }
            }}
            15 -> { Camera2CameraControl.d(target as Camera2CameraControl) }
            16 -> { (target as Camera2CameraControlImpl).updateSessionConfigSynchronous() }
            17 -> { (target as CameraDevice).close() }
            18 -> { (target as ImageCapture.ScreenFlash).clear() }
            19 -> { (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable() }
            20 -> { (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable() }
            21 -> { Carousel.a(target as Carousel) }
            22 -> { (target as CategoryContentAdapter).notifyDataSetChanged() }
            23 -> {
                val activity = target as ClipCuttingActivity
                val fragment: CutVideoFragment = activity.cutVideoFragment
                // A one-element array lets the layout listener record that layout has finished.
                val layoutDone = booleanArrayOf(false)
                fragment.cutRectLayout.viewTreeObserver.addOnGlobalLayoutListener(CutLayoutListener(fragment, layoutDone))
                val streamingContext: NvsStreamingContext? = fragment.streamingContext
                // The playback callbacks are only wired when the context, timeline and live window
                // all exist. The transform listener and the seek to 0 below run in every case.
                if (streamingContext != null && fragment.timeline != null && fragment.liveWindow != null) {
                    streamingContext.setPlaybackCallback(CutPlaybackCallback(fragment))
                    streamingContext.setPlaybackCallback2(CutPlaybackSeekCallback(fragment))
                    streamingContext.setSeekingCallback(CutPlaybackSeekCallback(fragment))
                    streamingContext.setStreamingEngineCallback(CutEngineCallback(fragment))
                    streamingContext.connectTimelineWithLiveWindowExt(fragment.timeline, fragment.liveWindow)
                    val rectLayout: CutRectLayout = fragment.cutRectLayout
                    val width = fragment.liveWindow.width
                    val height = fragment.liveWindow.height
                    rectLayout.rectView.setSize(width, height)
                }
                fragment.cutRectLayout.setOnTransformListener(CutTransformListener(fragment))
                val current = activity.cutVideoFragment
                current.streamingContext.seekTimeline(current.timeline, 0L, 1, 1)
            }
            24 -> enableAppIndexing()
            25 -> {
                val payload = target as DialogPayload
                // Once a throwable from DialogPayload has been recorded, this step is skipped from
                // then on. Throwables from it go to the shield instead of propagating.
                if (!ExceptionGuard.crashingObjects.contains(DialogPayload::class.java)) {
                    try {
                        payload.attachActivitiesToMonitor()
                    } catch (t: Throwable) {
                        ExceptionGuard.handleThrowable(DialogPayload::class.java, t)
                    }
                }
            }
            28 -> ControllerActivity.b(target as ControllerActivity)
        }
    }

    /**
     * Asks the Graph endpoint whether app indexing is on for the app in target. The result is
     * recorded in AppIndexing.
     */
    private fun enableAppIndexing() {
        val activityName = target as String?
        if (ExceptionGuard.crashingObjects.contains(AppIndexing::class.java)) {
            return
        }
        try {
            val publishParams = Bundle()
            val infoDiskAndMemoryCacheHit =
                com.facebook.internal.a.a(FacebookSdk.getApplicationContext())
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
                locale = FacebookSdk.getApplicationContext().resources.configuration.locale
            } catch (ex: Exception) {
                // the default locale is used below
            }
            if (locale == null) {
                locale = Locale.getDefault()
            }
            extInfoArray.put(locale!!.language + "_" + locale.country)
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
            ExceptionGuard.handleThrowable(AppIndexing::class.java, t)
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
            val convertedParameters = LinkedHashMap<String, Any>(com.facebook.internal.Utility.convertJSONObjectToStringMap(parameters))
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
                                        userData.putAll(com.facebook.internal.Utility.convertJSONObjectToStringMap(JSONObject(value as String)))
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
                                val rawEvents = com.facebook.internal.Utility.convertJSONArrayToList(JSONArray(value as String))
                                for (rawEvent in rawEvents) {
                                    customEvents.add(com.facebook.internal.Utility.convertJSONObjectToStringMap(JSONObject(rawEvent as String)))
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
