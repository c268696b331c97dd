package renvolix;

import android.media.MediaMuxer;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

public final class MuxerSession {

    public boolean audioTrackAdded;

    public int trackCount;

    public boolean videoTrackAdded;

    public boolean released;

    public boolean started;

    public MediaMuxer mediaMuxer;

    public boolean stopped;

    public VideoCropExporter exporter;

    public boolean noAudio;

    public boolean noVideo;

    public boolean isAudioEnd;

    public boolean isVideoEnd;


    public final void startMuxer() {
        try {
            if (audioTrackAdded && videoTrackAdded) {
                if (AppConfig.DEBUG) {
                    Log.d("av_muxer", "startMuxer");
                }
                MediaMuxer muxer = this.mediaMuxer;
                if (muxer != null) {
                    muxer.start();
                }
                this.started = true;
            }
        } catch (Exception e) {

        }
    }

}
