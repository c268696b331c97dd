// CoroutineTask's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CoroutineTask.kt, with the lines that enclose them; the fields and constructors that
// they read are CoroutineTask's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import android.content.Intent
import android.os.Messenger
import android.os.Process
import android.util.Log
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.sessions.SessionLifecycleService
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.AutoStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.MusicListFragment
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import retrofit2.Response

class CoroutineTaskLeftOut : SuspendLambda, Function2 {
    constructor(flow: Flow, transform: Function3, continuation: Continuation<*>?) : super(2, continuation) {
        this.taskType = 5
        this.input = flow
        this.extra = transform
    }

    constructor(input: Any?, extra: Any?, continuation: Continuation<*>?, taskType: Int) : super(2, continuation) {
        this.taskType = taskType
        this.input = input
        this.extra = extra
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (taskType) {
            0 -> return CoroutineTask(input, extra, completion, 0)
            1 -> {
                val task = CoroutineTask(input, extra, completion, 1)
                task.receiver = value
                return task
            }
            2 -> {
                val task = CoroutineTask(input, extra, completion, 2)
                task.receiver = value
                return task
            }
            3 -> return CoroutineTask(receiver, input, extra, completion, 3)
            4 -> return CoroutineTask(receiver, input, extra, completion, 4)
            5 -> {
                val task = CoroutineTask(input as Flow, extra as Function3, completion)
                task.receiver = value
                return task
            }
        }
        throw IllegalStateException("Unknown task type: $taskType")
    }
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.taskType) {
            0 -> {
                val list = this.input as ArrayList<*>
                val loader = this.extra as StoryListLoader
                val debug = loader.debug
                // The nested run blocks act as jump targets. Returning to a label continues right
                // after that block: requestPage leads to the page-response step, parsePage to the
                // NetData step, showStories to the display step, failed to onLoadFailed, and done
                // to the plain Unit return.
                run done@{
                    var error: Exception? = null
                    run failed@{
                        var stories: ArrayList<*>? = null
                        run showStories@{
                            var pageData: Any? = null
                            run parsePage@{
                                var pageResponse: Any? = null
                                run requestPage@{
                                    var storyJson: Any? = null
                                    when (label) {
                                        0 -> {
                                            // At label 0, a failed start result is rethrown, not
                                            // routed to onLoadFailed.
                                            ResultChecks.throwOnFailure(result)
                                            // An empty list returns Unit before showLoading. No
                                            // view callback runs in that case.
                                            if (list.isEmpty()) {
                                                return@done
                                            }
                                            (loader.getView() as StoryListView?)?.showLoading()
                                            label = 1
                                            storyJson = CoroutineBuilders.withContext(
                                                FetchStoryData(loader, list, null, 1), Dispatchers.IO, this
                                            )
                                            if (storyJson === suspended) {
                                                return suspended
                                            }
                                        }
                                        1 -> {
                                            // A failure from the story JSON step is not caught
                                            // here. It leaves invokeSuspend instead of reaching
                                            // onLoadFailed.
                                            ResultChecks.throwOnFailure(result)
                                            storyJson = result
                                        }
                                        2 -> {
                                            try {
                                                ResultChecks.throwOnFailure(result)
                                                pageResponse = result
                                                return@requestPage
                                            } catch (e: Exception) {
                                                error = e
                                                return@failed
                                            }
                                        }
                                        3 -> {
                                            try {
                                                ResultChecks.throwOnFailure(result)
                                                pageData = result
                                                return@parsePage
                                            } catch (e: Exception) {
                                                error = e
                                                return@failed
                                            }
                                        }
                                        4 -> {
                                            // Locals are lost across a suspension, so the story
                                            // list saved in receiver before step 4 is read back
                                            // from there.
                                            stories = this.receiver as ArrayList<*>?
                                            try {
                                                // The download result is checked only for failure,
                                                // and the failure is ignored. Stories are shown
                                                // either way.
                                                ResultChecks.throwOnFailure(result)
                                            } catch (e: Throwable) {
                                                // A failed template download still shows the stories
                                            }
                                            return@showStories
                                        }
                                        5 -> {
                                            try {
                                                ResultChecks.throwOnFailure(result)
                                                return@done
                                            } catch (e: Exception) {
                                                error = e
                                                return@failed
                                            }
                                        }
                                        else -> {
                                            ExceptionHelper.raiseIllegalState("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                    }
                                    // The network check runs after the JSON step has finished.
                                    // Going offline reports onNetworkUnavailable and skips
                                    // onLoadFailed.
                                    val array = storyJson as JSONArray
                                    val listener = loader.getView() as StoryListView?
                                    if (!NetworkUtils.isNetworkAvailable(listener?.getViewContext())) {
                                        (loader.getView() as StoryListView?)?.onNetworkUnavailable()
                                        return@done
                                    }
                                    try {
                                        label = 2
                                        pageResponse = CoroutineBuilders.withContext(
                                            FetchStoryPage(array, null, 1), Dispatchers.IO, this
                                        )
                                        if (pageResponse === suspended) {
                                            return suspended
                                        }
                                    } catch (e: Exception) {
                                        error = e
                                        return@failed
                                    }
                                }
                                try {
                                    // A response that is not successful ends with onLoadFailed,
                                    // not the error path. A null body fails the String cast, and
                                    // the catch sends that to the error path.
                                    val fetch = pageResponse as Response<*>
                                    if (!fetch.isSuccessful) {
                                        (loader.getView() as StoryListView?)?.onLoadFailed()
                                        return@done
                                    }
                                    val body = (fetch.body() as String).toString()
                                    label = 3
                                    pageData = CoroutineBuilders.withContext(
                                        FetchStoryData(body, loader, null, 0), Dispatchers.IO, this
                                    )
                                    if (pageData === suspended) {
                                        return suspended
                                    }
                                } catch (e: Exception) {
                                    error = e
                                    return@failed
                                }
                            }
                            try {
                                val netData = pageData as NetData<*>?
                                if (netData == null || netData.code != 1) {
                                    (loader.getView() as StoryListView?)?.onLoadFailed()
                                    return@done
                                }
                                val data = netData.data as AutoStoryData?
                                val client = data?.list
                                stories = client
                                if (debug) {
                                    val tag = loader.tag
                                    val data1 = netData.data as AutoStoryData?
                                    val desc = data1?.desc
                                    Log.d(tag, "desc:$desc")
                                }
                                // A null or empty list from a successful response still counts as
                                // a failed load.
                                if (client == null || client.isEmpty()) {
                                    (loader.getView() as StoryListView?)?.onLoadFailed()
                                    return@done
                                }
                                (client[0] as Story).setPayed(0)
                                // With no view or no view context the template download is
                                // skipped. The flow still goes on to the display step.
                                val activity = loader.getView() as StoryListView? ?: return@showStories
                                val viewContext = activity.getViewContext() ?: return@showStories
                                val story = client[0] as Story
                                // The template counts as present only when the URL is non-empty
                                // and a file exists at its template path. Otherwise it is
                                // downloaded first.
                                val templateExists = if (!story.templateUrl.isNullOrEmpty()) {
                                    story.templateUrl?.let { File(FileUtils.getTemplatePath(it)).exists() } ?: false
                                } else {
                                    false
                                }
                                if (templateExists) {
                                    return@showStories
                                }
                                try {
                                    // Stored so step 4 can recover the list after the download
                                    // suspends.
                                    this.receiver = client
                                    label = 4
                                    if (StoryListLoader.downloadTemplate(loader, viewContext, story, this) === suspended) {
                                        return suspended
                                    }
                                } catch (e: Throwable) {
                                    // A failed template download still shows the stories
                                }
                            } catch (e: Exception) {
                                error = e
                                return@failed
                            }
                        }
                        try {
                            val storyView = loader.getView() as StoryListView?
                            if (storyView != null) {
                                // Cleared before the next suspension, so the list is not kept
                                // alive by this continuation.
                                this.receiver = null
                                label = 5
                                // showStories receives the stories and the original input list. If
                                // the view is gone, the load ends with no callback at all.
                                if (storyView.showStories(stories, list, this) === suspended) {
                                    return suspended
                                }
                            }
                            return@done
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                    (loader.getView() as StoryListView?)?.onLoadFailed()
                    if (debug) {
                        error?.printStackTrace()
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = this.receiver as CoroutineScope
                        val infoStruct = this.input as FlowCollector
                        // The channel is produced in the scope given as this lambda's receiver,
                        // and all of its elements are emitted to the collector in input.
                        val channel = (this.extra as FlowProcessor).produceImpl(scope)
                        label = 1
                        if (FlowChannels.emitAllImpl(infoStruct, channel, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ExceptionHelper.raiseIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val preferences = this.input as VolumeSettingsUseCase
                        val param = this.extra as VolumeSettingsChange
                        // The label is set inside the try, so a send that throws at once is
                        // wrapped the same way as one that fails after resuming.
                        outcome = try {
                            label = 1
                            if (preferences.send(param, this) === suspended) {
                                return suspended
                            }
                            Unit
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            ResultChecks.throwOnFailure(result)
                            Unit
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    else -> {
                        ExceptionHelper.raiseIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A failed send is reported as a closed channel result
                val value = if (outcome is ResultFailure) {
                    ChannelClosed(ResultOps.exceptionOrNull(outcome))
                } else {
                    Unit
                }
                // The caller always gets a ChannelResult and never a thrown exception. A failure
                // shows up as a closed result carrying its cause.
                return ChannelResult(value)
            }
            3 -> {
                // The callback is told false only on IOException. Other exceptions propagate, and
                // success leaves any reporting to load.
                val callback = this.extra as SecondaryCallback?
                run finished@{
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            // With no network the body returns Unit and the callback is never
                            // invoked.
                            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                                return@finished
                            }
                            try {
                                val holder = this.receiver as FeedbackSubmitter
                                val videoId = this.input as String
                                label = 1
                                if (FeedbackSubmitter.load(holder, videoId, true, callback, this) === suspended) {
                                    return suspended
                                }
                                return@finished
                            } catch (e: IOException) {
                                // Reported to the callback below
                            }
                        }
                        1 -> {
                            try {
                                ResultChecks.throwOnFailure(result)
                                return@finished
                            } catch (e: IOException) {
                                // Reported to the callback below
                            }
                        }
                        else -> {
                            ExceptionHelper.raiseIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Reached only when an IOException was caught at either step.
                    callback?.invoke(false)
                }
                return Unit
            }
            4 -> {
                val retainer = this.receiver as SessionCoordinator
                val config = retainer.settings
                run subscribed@{
                    val listeners: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            listeners = SessionSettingsManager.INSTANCE.getRegisteredSubscribers(this)
                            if (listeners === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            listeners = result
                        }
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            return@subscribed
                        }
                        else -> {
                            ExceptionHelper.raiseIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // An empty map counts as no subscribers. The body then returns before any
                    // settings update.
                    if (!(listeners as Map<*, *>).values.any { (it as SessionSubscriber).isDataCollectionEnabled() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    label = 2
                    if (config.updateSettings(this) === suspended) {
                        return suspended
                    }
                }
                // A local override wins over the remote value. If neither is set, sessions default
                // to enabled.
                val sessionsEnabled = config.localOverrideSettings.getSessionEnabled()
                    ?: config.remoteSettings.getSessionEnabled()
                    ?: true
                if (!sessionsEnabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val certs = this.input as CoroutineContext
                    val advertisingId = AdSourceWrapper(certs)
                    val binder = this.extra as ServiceBinderImpl
                    val adManager = Messenger(com.facebook.internal.l0(certs))
                    val timerManager = advertisingId.serviceConnection as DualServiceConnection
                    val instance = binder.firebaseApp
                    // Throws if the app has been deleted, so nothing is bound for a deleted app.
                    instance.checkNotDeleted()
                    val context = instance.context.applicationContext
                    val intent = Intent(context, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The action carries this process id as a string.
                    intent.action = Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", adManager)
                    val bound = try {
                        context.bindService(intent, timerManager, 65)
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        false
                    }
                    // A failed or refused bind is still unbound, to release the connection object.
                    // If the connection was never registered, unbindService throws
                    // IllegalArgumentException, which is logged.
                    if (!bound) {
                        try {
                            context.unbindService(timerManager)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    // The client is published even when binding failed. A foreground event that
                    // arrived before this point is sent once here, and the flag is cleared.
                    ActivityLifecycleCallbacks.lifecycleClient = advertisingId
                    if (ActivityLifecycleCallbacks.hasPendingForeground) {
                        ActivityLifecycleCallbacks.hasPendingForeground = false
                        advertisingId.sendLifecycleEvent(1)
                    }
                    val app = retainer.firebaseApp
                    val block = ErrorReporter2(12)
                    app.checkNotDeleted()
                    Preconditions.checkNotNull(block)
                    app.lifecycleListeners.add(block)
                }
                return Unit
            }
            5 -> {
                run collected@{
                    val predicate: PredicateCollector
                    val abort: AbortFlowException
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val collector = this.receiver as FlowCollector
                            val flow = this.input as Flow
                            predicate = PredicateCollector(this.extra as Function3, collector)
                            abort = try {
                                // The receiver is swapped from the collector to the predicate
                                // collector, so step 1 can compare an abort's owner after
                                // resuming.
                                this.receiver = predicate
                                label = 1
                                if (flow.collect(predicate, this) === suspended) {
                                    return suspended
                                }
                                return@collected
                            } catch (e: AbortFlowException) {
                                e
                            }
                        }
                        1 -> {
                            predicate = this.receiver as PredicateCollector
                            abort = try {
                                ResultChecks.throwOnFailure(result)
                                return@collected
                            } catch (e: AbortFlowException) {
                                e
                            }
                        }
                        else -> {
                            ExceptionHelper.raiseIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Only an abort raised by this collector ends the collection quietly
                    if (abort.owner !== predicate) {
                        throw abort
                    }
                    // After a quiet abort, cancellation of this coroutine is still checked and can
                    // throw here.
                    ActivityHandlerRunner.ensureActive(context)
                }
                return Unit
            }
            7 -> {
                // Types 7 and 8 never suspend. label is passed as the third callback argument.
                ResultChecks.throwOnFailure(result)
                val holder = this.receiver as ObservableList
                val item = this.input as ItemData
                val point = this.extra as CurveControlPoints
                val mask = this.label
                val consumer = holder.callback
                val key = item.value
                val param = point.value
                consumer.invoke(key, param, mask)
                return Unit
            }
            8 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            9 -> {
                ResultChecks.throwOnFailure(result)
                val fragment = this.receiver as FragmentRef
                // With no fragment view the error is dropped silently.
                val musicListFragment = fragment.getView() as MusicListFragment?
                if (musicListFragment != null) {
                    val error = this.input as Exception
                    val mask = this.label
                    musicListFragment.showLoadError(error, mask)
                }
                return Unit
            }
            10 -> {
                ResultChecks.throwOnFailure(result)
                val error = this.receiver as FragmentRef
                // Same as type 9, but for a Throwable in input.
                val fragment = error.getView() as MusicListFragment?
                if (fragment != null) {
                    val throwable = this.input as Throwable
                    val mask = this.label
                    fragment.showLoadError(throwable, mask)
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A failure from loadStory is rethrown at label 1. Success returns Unit.
                        val holder = this.receiver as RewardHost
                        val context = this.input as Context
                        val story = this.extra as Story
                        label = 1
                        if (holder.loadStory(context, story, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ExceptionHelper.raiseIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
