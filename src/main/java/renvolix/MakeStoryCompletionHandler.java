/*
 * Turns the completion cause of the make-video job into a Boolean outcome for callback. isDraft is
 * passed through unchanged as the second argument. context, mediaRequest and clips are used only
 * to launch the album fallback.
 */
package renvolix;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Completion handler for the make-video job: success reports TRUE, plain cancellation reports
 * FALSE, and a timeout (TimeoutCancellationException) falls back to launchAlbumSelect.
 */
public final class MakeStoryCompletionHandler implements ParamFunction {

    public final Context context;
    public final ArrayList clips;
    public final Function2 callback;
    public final StoryContainer mediaRequest;
    public final boolean isDraft;

    public MakeStoryCompletionHandler(Context context, StoryContainer mediaRequest, ArrayList clips, Function2 callback, boolean isDraft) {
        this.context = context;
        this.mediaRequest = mediaRequest;
        this.clips = clips;
        this.callback = callback;
        this.isDraft = isDraft;
    }

    @Override 
    public final Object invoke(Object obj) {
        // obj is the job's completion cause, which is null when the job finished normally.
        Throwable error = (Throwable)obj;
        // Every log line in this method is gated on CutoutCacheUtil.debug.
        boolean debug = CutoutCacheUtil.debug;

        if (debug)
        {
            Log.i("MakeStoryUtil", "handleMyStoryToMakeVideo invokeOnCompletion -> " + (error != null ? error.getLocalizedMessage() : null));
        }
        Object resultCallback = callback;
        boolean flag = isDraft;

        // An error that is neither a timeout nor a CancellationException matches no branch. In
        // that case callback is not invoked at all, and the handler still returns Unit.
        if (error != null)
        {
            // TimeoutCancellationException is tested before CancellationException; it is a
            // subtype, so swapping the order would skip the album fallback.
            if (error instanceof kotlinx.coroutines.TimeoutCancellationException)
            {
                if (debug)
                {
                    Log.i("MakeStoryUtil", "handleMyStoryToMakeVideo invokeOnCompletion with TimeoutCancellationException");
                }
                CutoutCacheUtil instance = CutoutCacheUtil.INSTANCE;
                // The last argument to launchAlbumSelect is false. In this case callback is not
                // called here: a BooleanCallbackInvoker holding the same callback and isDraft is
                // attached to the album job's completion instead.
                CutoutCacheUtil.launchAlbumSelect(context, mediaRequest, clips, false)
                        .invokeOnCompletion(new BooleanCallbackInvoker(((Function2) (resultCallback)), flag));
            } else
            if (error instanceof CancellationException)
            {
                if (debug)
                {
                    Log.i("MakeStoryUtil", "handleMyStoryToMakeVideo invokeOnCompletion with CancellationException");
                }
                ((Function2) (resultCallback)).invoke(Boolean.FALSE, flag);
            }
        } else
        {
            ((Function2) (resultCallback)).invoke(Boolean.TRUE, flag);
        }
        // The return value carries no outcome; results reach the caller only through callback.
        return Unit.INSTANCE;
    }
}
