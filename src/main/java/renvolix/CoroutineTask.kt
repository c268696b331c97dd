package renvolix

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import com.garrilia.story.zennovik.widget.StoryExpertView

/**
 * Two suspend lambdas sharing one class. [taskType] selects the body that runs,
 * [label] holds the resume point (type 8 carries a captured index in it instead).
 */
class CoroutineTask : AbstractSuspendLambda, Function2<Any?, Any?, Any?> {

    @JvmField
    val taskType: Int

    @JvmField
    val input: Any?

    @JvmField
    val extra: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * For type 8 this is not a resume point but the int handed to the callback or error
     * view. create copies it into the new instance, so it must be set before invoke is called.
     */
    @JvmField
    var label: Int = 0

    constructor(
        receiver: Any?,
        input: Serializable?,
        extra: Any?,
        label: Int,
        continuation: Continuation<*>?,
        taskType: Int
    ) : super(2, continuation) {
        this.taskType = taskType
        this.receiver = receiver
        this.input = input
        this.extra = extra
        this.label = label
    }

    constructor(
        receiver: Any?,
        input: Any?,
        extra: Any?,
        continuation: Continuation<*>?,
        taskType: Int
    ) : super(2, continuation) {
        this.taskType = taskType
        this.receiver = receiver
        this.input = input
        this.extra = extra
    }

    /**
     * Each call builds a fresh instance, so every run starts its state machine at label 0. Type 8
     * is the exception: its label carries data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createTask(value, completion) as Continuation<Unit>

    private fun createTask(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (taskType) {
            6 -> return CoroutineTask(receiver, input, extra, completion, 6)
            else -> return CoroutineTask(receiver, input as Serializable?, extra, label, completion, 8)
        }
    }

    /**
     * The result of invokeSuspend is returned as is, so a suspending body hands the suspension
     * marker back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (taskType) {
            8 -> {
                // This body never suspends; the caller always gets Unit
                val task = create(p1, p2 as Continuation<*>) as CoroutineTask
                task.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // Every suspending call below is compared to this marker by identity. The label is always
        // set before the call, so the next resume lands in the branch that handles that call's
        // result.
        val suspended = COROUTINE_SUSPENDED
        when (this.taskType) {
            6 -> {
                val view = this.extra as StoryExpertView
                val helper = this.receiver as TimelineRatioHelper
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val name = this.input as String
                        val editor = helper.getView() as ExportListener?
                        if (editor != null) {
                            // The editor is told the export is done (state 0, name is the output
                            // path) and the view shows 100. After a 1000 ms delay the view is hidden.
                            editor.notifyState(0, name, "", helper.startTime, 0)
                        }
                        view.updateProgress(100)
                        label = 1
                        if (suspend { delay(1000L) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                            return suspended
                        }
                    }
                    // If the delay ends with a failure, it is rethrown here and setShowing is not
                    // reached.
                    1 -> outcome.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                view.setShowing(false)
                return Unit
            }
            else -> {
                outcome.getOrThrow()
                // The font download's main-thread step: the owner's callback gets the font file,
                // the download's error and the request id, as ApplyBindingTask hands a sticker's.
                val holder = this.receiver as FontDownloadOwner
                val item = this.input as ObjectHolder
                val point = this.extra as Pair<*, *>
                val mask = this.label
                val consumer = holder.callback as TriFunction<Any?, Any?, Any?, Any?>
                val key = item.value
                val param = point.second
                consumer.invoke(key, param, mask)
                return Unit
            }
        }
    }
}
