package renvolix;

import com.veltatix.engine.local.LMeicamCaptionClip;

/**
 * 文字片段的适配器。
 */
public class CaptionClipAdapter extends JsonAdapterBase<LMeicamCaptionClip> {

    @Override
    public Class<LMeicamCaptionClip> getTargetClass() {
        return LMeicamCaptionClip.class;
    }
}
