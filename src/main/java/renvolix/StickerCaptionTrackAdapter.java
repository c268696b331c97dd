package renvolix;

import com.veltatix.engine.local.LMeicamStickerCaptionTrack;

/**
 * 贴纸字幕轨道适配。
 */
public class StickerCaptionTrackAdapter extends JsonAdapterBase<LMeicamStickerCaptionTrack> {

    @Override
    public Class<LMeicamStickerCaptionTrack> getTargetClass() {
        return LMeicamStickerCaptionTrack.class;
    }

}
