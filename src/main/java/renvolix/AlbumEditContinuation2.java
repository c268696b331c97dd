/*
 * Saved state for a suspended VideoClipUtils.cropNormalClip call. The public fields keep its
 * locals across the suspension, and invokeSuspend resumes that call with this object.
 */
package renvolix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.zennovik.data.ClipInfo;

public final class AlbumEditContinuation2 extends ContinuationImpl {
    public AlbumEditBean albumEditBean;
    public ClipInfo clipInfo;
    public String path;
    public int label;
    public Object result;
    public final VideoClipUtils utils;

    public AlbumEditContinuation2(VideoClipUtils videoClipUtils, ContinuationImpl continuation3) {
        super(continuation3);
        this.utils = videoClipUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so cropNormalClip picks up its saved
        // fields and label instead of using the null and zero arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.utils.cropNormalClip(null, null, 0.0f, this);
    }
}
