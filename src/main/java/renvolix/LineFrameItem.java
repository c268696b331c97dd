package renvolix;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.veltatix.engine.bean.MeicamVideoClip;

/**
 * One picture-in-picture clip's frame on MYLineView's line strip: the clip, its frame (null when
 * none could be read) and where the frame is drawn.
 */
public final class LineFrameItem {
    public Bitmap bitmap;
    public Rect rect;
    public MeicamVideoClip clip;
}
