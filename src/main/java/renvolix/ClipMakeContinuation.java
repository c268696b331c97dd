/*
 * Continuation for IntellectPresenter.handleClipAndOverlay that keeps its locals between
 * suspension points. These include the three clip lists, the clip iterator, the current media
 * resource and clip info, a start time and an index. This lets the method resume with that state
 * rather than starting over.
 */
package renvolix;

import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipMakeContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public StoryEditor sceneSource;
    public CoroutineContextOwner scope;
    public ArrayList clipsA;
    public ArrayList clipsB;
    public Iterator clipIterator;
    public MediaResource mediaResource;
    public ClipInfo clipInfo;
    public long startTime;
    public ArrayList clipsC;
    public int index;
    public final IntellectPresenter owner;

    public ClipMakeContinuation(IntellectPresenter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Stores the resumed value in result and sets the sign bit of flags, which is the Kotlin
        // coroutine convention for marking a resumed call as opposed to a fresh one. It then
        // re-enters handleClipAndOverlay with this object as the continuation and null for the
        // other three arguments.
        flags |= Integer.MIN_VALUE;
        return IntellectPresenter.handleClipAndOverlay(owner,
                null,
                null,
                null,
                this);
    }
}
