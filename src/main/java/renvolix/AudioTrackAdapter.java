package renvolix;

import com.veltatix.engine.local.LMeicamAudioTrack;

/**
 * 音频轨道的适配器。
 */
public class AudioTrackAdapter extends JsonAdapterBase<LMeicamAudioTrack> {

    @Override
    public Class<LMeicamAudioTrack> getTargetClass() {
        return LMeicamAudioTrack.class;
    }
}
