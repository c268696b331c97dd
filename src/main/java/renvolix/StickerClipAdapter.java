package renvolix;

import com.veltatix.engine.local.LMeicamStickerClip;

/**
 * 贴图适配。
 */
public class StickerClipAdapter extends JsonAdapterBase<LMeicamStickerClip> {

    @Override
    public Class<LMeicamStickerClip> getTargetClass() {
        return LMeicamStickerClip.class;
    }


}
