/*
 * Holds the suspended state of VideoClipUtils.cropPicClip, whose values survive between
 * suspensions in these fields, and resumes that method through invokeSuspend.
 */
package renvolix;

import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.zennovik.data.ClipInfo;

import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClipContinuation extends ContinuationImpl {

    public AlbumEditBean albumEdit;
    public ClipInfo clip;
    public final VideoClipUtils owner;
    public Object result;
    public HashMap params;
    public int label;
    public String source;
    public String tag;

    public ClipContinuation(VideoClipUtils videoClipUtils, Continuation continuationBase) {
        super(continuationBase);
        this.owner = videoClipUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, which lets cropPicClip tell a
        // resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cropPicClip(null, null, null, this);
    }
}
