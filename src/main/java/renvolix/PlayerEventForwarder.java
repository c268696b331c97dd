package renvolix;

import com.google.android.exoplayer2.Timeline;

public final class PlayerEventForwarder implements PlaybackSource.Caller {
    public final int mode;
    public final Object target;

    public PlayerEventForwarder(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSourceInfoRefreshed(BaseSource source, Timeline timeline) {
        switch (this.mode) {
            case 0:
                ((CompositeSource) this.target).updateTimeline(timeline);
                return;
            default:
                ((SourceList) this.target).listener.handler.sendEmptyMessage(22);
                return;
        }
    }
}
