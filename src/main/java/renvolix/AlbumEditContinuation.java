/*
 * Keeps a coroutine's locals (an album edit, a parameter map and a media resource) between
 * suspensions of CutoutCacheUtil.processCutout; each resume stores the result, flags resumeState
 * and calls processCutout again with itself, passing false and nulls for the other arguments.
 */
package renvolix;

import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.MediaResource;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumEditContinuation extends ContinuationImpl {
    public Object resumeResult;
    public int resumeState;
    public AlbumEditBean albumEdit;
    public HashMap params;
    public MediaResource media;

    public AlbumEditContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sets the top bit of resumeState while keeping its lower bits.
        this.resumeState |= Integer.MIN_VALUE;
        CutoutCacheUtil instance = CutoutCacheUtil.INSTANCE;
        return CutoutCacheUtil.processCutout(false, null, null, null, this);
    }
}
