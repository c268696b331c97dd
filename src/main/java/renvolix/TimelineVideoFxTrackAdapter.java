package renvolix;

import com.veltatix.engine.local.LMeicamTimelineVideoFxTrack;

/**
 * 特效轨道的适配器。
 */
public class TimelineVideoFxTrackAdapter extends JsonAdapterBase<LMeicamTimelineVideoFxTrack> {


    @Override
    public Class<LMeicamTimelineVideoFxTrack> getTargetClass() {
        return LMeicamTimelineVideoFxTrack.class;
    }


}
