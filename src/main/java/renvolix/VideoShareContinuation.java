/*
 * Kotlin coroutine continuation for VideoShareFragment.mergeResults, holding its resume label,
 * last result and two list fields.
 */
package renvolix;

import com.garrilia.story.share.VideoShareFragment;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoShareContinuation extends ContinuationImpl {
    public ArrayList firstList;
    public ArrayList secondList;
    public final VideoShareFragment fragment;
    public int label;
    public Object result;

    public VideoShareContinuation(VideoShareFragment videoShareFragment, Continuation continuationBase) {
        super(continuationBase);
        this.fragment = videoShareFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters mergeResults with null arguments, passing this continuation so the function
        // can pick up its saved label and result.
        return this.fragment.mergeResults(null, null, this);
    }
}
