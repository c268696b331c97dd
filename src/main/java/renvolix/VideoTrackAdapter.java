package renvolix;

import com.veltatix.engine.local.LMeicamVideoTrack;

public class VideoTrackAdapter extends JsonAdapterBase<LMeicamVideoTrack> {

    @Override
    public Class<LMeicamVideoTrack> getTargetClass() {
        return LMeicamVideoTrack.class;
    }
}
