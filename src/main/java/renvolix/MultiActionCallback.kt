/*
 * Runs one of several actions from a single invoke call, choosing the action by the integer type
 * fixed at construction. Depending on the type, the action shares story text, restarts an album
 * load, finishes an album selection, or posts a template action. The three fields hold different
 * objects for each type, and invoke casts them back. Arguments that do not match the type's
 * expected classes make those casts throw. The meaning of the invoke argument also depends on the
 * type: share app info, an error, or a flag.
 */
package renvolix

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.widget.VerticalContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every branch of invoke returns Unit, so callers only use it for its side effects.
 */
class MultiActionCallback : ParamFunction<Any?, Any?> {

    /**
     * Holds a String path or text for types 1, 3 and 4, and the TemplateChildFragment for the
     * default branch.
     */
    val firstArg: Any?
    val type: Int
    /**
     * Holds the Story, the AlbumSelectController, or the Lifecycle, depending on type.
     */
    val secondArg: Any?
    val thirdArg: Any?

    constructor(controller: AlbumSelectController, path: String?, callback: StoryTaskRunnable?) {
        // Always sets type 3, so this form only drives the album reload branch.
        type = 3
        this.secondArg = controller
        this.firstArg = path
        this.thirdArg = callback
    }

    /**
     * Branches on type, and any type other than 1, 3 or 4 falls through to the template-fragment
     * branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (type) {
            1 -> {
                val story = secondArg as Story
                val fragment =
                    thirdArg as BaseStoryDetailFragment
                val text = firstArg as String?
                val info = arg as ShareAppInfo?
                val id = story.id.toString()
                // When no app info is given, the click is logged with package name "more" and a
                // null destination.
                logClick(
                    "cl_app_share",
                    "detail",
                    "text",
                    null,
                    id,
                    style = "one_level",
                    packageName = info?.packageName ?: "more",
                    toDestination = info?.launcherName
                )

                // A null argument stands for the extra share entry, which opens the full dialog
                // with the text as its URL.
                if (info == null) { //更多
                    val shareAppMoreDialog =
                        ShareAppMoreDialog(StoryWrapper(fragment, 3))
                    shareAppMoreDialog.shareType = ShareType.TEXT
                    shareAppMoreDialog.shareUrl = text
                    shareAppMoreDialog.listener =
                        LambdaDispatcher(story, 7)
                    // Shows the dialog in the fragment's child fragment manager, tying the dialog
                    // to that fragment.
                    shareAppMoreDialog.showIn(fragment.childFragmentManager)
                } else {
                    // A chosen app only produces a debug log here and triggers no share action.
                    if (BaseStoryDetailFragment.debug) {
                        Log.d("StoryDetailFragment","share---onItemClick")
                    }
                }
                return Unit
            }
            3 -> {
                val controller = secondArg as AlbumSelectController
                val path = firstArg as String?
                val callback = thirdArg as StoryTaskRunnable?
                val error = arg as Throwable?
                if (error != null) {
                    // On failure, operations are disposed only for a timeout (the 65 s cutout) while
                    // controller.columns (the cutout type) is 2. Any other error skips them.
                    if (error is kotlinx.coroutines.TimeoutCancellationException && controller.columns == 2) {
                        // Retries using the controller's own lastPath as the second argument, as
                        // on success.
                        controller.startLoad(
                            path,
                            controller.lastPath,
                            callback
                        )
                    }
                } else {
                    // With no error, the load starts with the same three arguments as the retry.
                    controller.startLoad(
                        path,
                        controller.lastPath,
                        callback
                    )
                }
                return Unit
            }
            // Acts only when the argument is null; any Throwable makes this branch do nothing.
            4 -> {
                val controller = secondArg as AlbumSelectController
                val scope = thirdArg as CoroutineScope
                val path = firstArg as String?
                if ((arg as Throwable?) == null) {
                    val animator = controller.animator
                    // While the animator is running, the finish is not done here; only
                    // animProgressFinishing is set (the next update pauses the animator).
                    if (animator != null && animator.isRunning) {
                        controller.animProgressFinishing = true
                    } else {
                        // The dismiss coroutine runs on Main inside the caller-supplied scope, so
                        // it stops if that scope is cancelled.
                        scope.launch(Dispatchers.Main) {
                            StoryTaskCoroutine2(10, controller).invoke(this)
                        }
                        // The result runs right away and does not wait for the dismiss, which is
                        // launched on Main. A null path sets RESULT_CANCELED (0), otherwise RESULT_OK (-1).
                        controller.activity.setResult(
                            if (path == null) 0 else -1,
                            controller.intent
                        )
                    }
                }
                return Unit
            }

            else -> {
                // Reached for type 0, type 2 and any other unlisted type.
                val fragment = firstArg as TemplateChildFragment
                val lifecycle = secondArg as Lifecycle
                val container = thirdArg as VerticalContainer
                val booleanValue = arg as Boolean
                // Compares by identity so that the action is skipped if the fragment's view was
                // recreated since this callback was built.
                if (FragmentExtensionsKt.getViewLifecycleOrNull(fragment) === lifecycle) {
                    // A true argument posts the action with no delay and false posts it after 1000
                    // ms, in both cases only once the fragment is resumed.
                    FragmentExtensionsKt.postWhenResumed(
                        fragment,
                        container,
                        if (booleanValue) 0L else 1000L,
                        TemplateChildAction(fragment, 3)
                    );
                }
                return Unit
            }
        }
    }

    /**
     * Takes the type first and restricts firstArg to a String, matching the branches that read
     * firstArg as a path or text.
     */
    constructor(type: Int, firstArg: String?, secondArg: Any?, thirdArg: Any?) {
        this.type = type
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * Same fields in a different argument order, allowing any firstArg, such as the fragment used
     * by the default branch.
     */
    constructor(
        firstArg: Any?, secondArg: Any?, type: Int, thirdArg: Any?
    ) {
        this.type = type
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }
}
