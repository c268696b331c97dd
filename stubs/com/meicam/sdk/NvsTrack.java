// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/** Clips in order; each clip's in point follows from the clips before it unless space was kept. */
public class NvsTrack extends NvsObject {
    final NvsTimeline timeline;
    final List<NvsClip> clips = new ArrayList<>();
    float leftVolume = 1;
    float rightVolume = 1;

    NvsTrack(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    /** The track's index among the timeline's tracks of its kind. */
    public int getIndex() {
        return timeline.indexOf(this);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        leftVolume = leftVolumeGain;
        rightVolume = rightVolumeGain;
    }

    public int getClipCount() {
        return clips.size();
    }

    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }

    public boolean removeClip(int clipIndex, boolean keepSpace) {
        if (clipIndex < 0 || clipIndex >= clips.size()) {
            return false;
        }
        NvsClip clip = clips.remove(clipIndex);
        if (!keepSpace) {
            long length = clip.getOutPoint() - clip.inPoint;
            for (int i = clipIndex; i < clips.size(); i++) {
                clips.get(i).inPoint -= length;
            }
        }
        return true;
    }

    public boolean removeAllClips() {
        clips.clear();
        return true;
    }

    NvsClip clipAt(int clipIndex) {
        return clipIndex >= 0 && clipIndex < clips.size() ? clips.get(clipIndex) : null;
    }

    NvsClip clipAtTime(long timelinePos) {
        for (NvsClip clip : clips) {
            if (timelinePos >= clip.inPoint && timelinePos < clip.getOutPoint()) {
                return clip;
            }
        }
        return null;
    }

    /** Puts a clip at a clip index, starting where the clip before it ends; later clips move by its length. */
    <T extends NvsClip> T insert(T clip, int clipIndex) {
        int index = Math.max(0, Math.min(clipIndex, clips.size()));
        clip.inPoint = index == 0 ? 0 : clips.get(index - 1).getOutPoint();
        clips.add(index, clip);
        shiftAfter(clip, clip.getOutPoint() - clip.inPoint);
        return clip;
    }

    /** Puts a clip at a timeline position; later clips that it would overlap move after it. */
    <T extends NvsClip> T add(T clip, long inPoint) {
        int index = 0;
        while (index < clips.size() && clips.get(index).inPoint < inPoint) {
            index++;
        }
        clip.inPoint = inPoint;
        clips.add(index, clip);
        if (index + 1 < clips.size()) {
            long overlap = clip.getOutPoint() - clips.get(index + 1).inPoint;
            if (overlap > 0) {
                shiftAfter(clip, overlap);
            }
        }
        return clip;
    }

    void shiftAfter(NvsClip clip, long delta) {
        for (int i = clips.indexOf(clip) + 1; i > 0 && i < clips.size(); i++) {
            clips.get(i).inPoint += delta;
        }
    }
}
