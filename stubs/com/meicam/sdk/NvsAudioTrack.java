// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsAudioTrack extends NvsTrack {
    NvsAudioTrack(NvsTimeline timeline) {
        super(timeline);
    }

    public NvsAudioClip appendClip(String filePath, long trimIn, long trimOut) {
        if (filePath == null || trimOut <= trimIn) {
            return null;
        }
        return insert(new NvsAudioClip(this, filePath, trimIn, trimOut), clips.size());
    }

    public NvsAudioClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        if (filePath == null || trimOut <= trimIn || inPoint < 0) {
            return null;
        }
        return add(new NvsAudioClip(this, filePath, trimIn, trimOut), inPoint);
    }

    public NvsAudioClip getClipByIndex(int clipIndex) {
        return (NvsAudioClip) clipAt(clipIndex);
    }
}
