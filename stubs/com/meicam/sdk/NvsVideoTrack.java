// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

/** Video clips in order, and the transition after each clip by the clip's index. */
public class NvsVideoTrack extends NvsTrack {
    private final Map<Integer, NvsVideoTransition> transitions = new HashMap<>();

    NvsVideoTrack(NvsTimeline timeline) {
        super(timeline);
    }

    /**
     * Appends the whole file, as long as its file info tells, a picture (no length of its own) for
     * IMAGE_DURATION; null when the file can't be read.
     */
    public NvsVideoClip appendClip(String filePath) {
        NvsAVFileInfo info = NvsAVFileInfo.read(filePath);
        if (info == null) {
            return null;
        }
        return appendClip(filePath, 0, info.getAVFileType() == NvsAVFileInfo.AV_FILE_TYPE_IMAGE ? IMAGE_DURATION : info.getDuration());
    }

    /** A picture's length on a track when it is appended whole: 4 s, as the app itself gives pictures. */
    static final long IMAGE_DURATION = 4_000_000L;

    public NvsVideoClip appendClip(String filePath, long trimIn, long trimOut) {
        return insertClip(filePath, trimIn, trimOut, clips.size());
    }

    public NvsVideoClip insertClip(String filePath, long trimIn, long trimOut, int clipIndex) {
        if (filePath == null || trimOut <= trimIn) {
            return null;
        }
        return insert(new NvsVideoClip(this, filePath, trimIn, trimOut), clipIndex);
    }

    public NvsVideoClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        if (filePath == null || trimOut <= trimIn || inPoint < 0) {
            return null;
        }
        return add(new NvsVideoClip(this, filePath, trimIn, trimOut), inPoint);
    }

    public NvsVideoClip getClipByIndex(int clipIndex) {
        return (NvsVideoClip) clipAt(clipIndex);
    }

    public NvsVideoClip getClipByTimelinePosition(long timelinePos) {
        return (NvsVideoClip) clipAtTime(timelinePos);
    }

    public NvsVideoTransition setBuiltinTransition(int srcClipIndex, String transitionName) {
        return setTransition(srcClipIndex, transitionName == null || transitionName.isEmpty() ? null : new NvsVideoTransition(transitionName, null));
    }

    public NvsVideoTransition setPackagedTransition(int srcClipIndex, String packageId) {
        return setTransition(srcClipIndex, packageId == null || packageId.isEmpty() ? null : new NvsVideoTransition(packageId, null));
    }

    public NvsVideoTransition setCustomVideoTransition(int srcClipIndex, NvsCustomVideoTransition.Renderer renderer) {
        return setTransition(srcClipIndex, renderer == null ? null : new NvsVideoTransition("", renderer));
    }

    private NvsVideoTransition setTransition(int srcClipIndex, NvsVideoTransition transition) {
        if (srcClipIndex < 0 || srcClipIndex >= clips.size() - 1) {
            return null;
        }
        if (transition == null) {
            transitions.remove(srcClipIndex);
        } else {
            transitions.put(srcClipIndex, transition);
        }
        return transition;
    }

    /** Moves a clip to another index, its transition with it; the clips between close up behind it and keep the span they filled. */
    public boolean moveClip(int clipIndex, int destClipIndex) {
        if (clipIndex < 0 || clipIndex >= clips.size() || destClipIndex < 0 || destClipIndex >= clips.size()) {
            return false;
        }
        if (clipIndex == destClipIndex) {
            return true;
        }
        int from = Math.min(clipIndex, destClipIndex);
        int to = Math.max(clipIndex, destClipIndex);
        long start = clips.get(from).inPoint;
        clips.add(destClipIndex, clips.remove(clipIndex));
        for (int i = from; i <= to; i++) {
            NvsClip clip = clips.get(i);
            clip.inPoint = start;
            start = clip.getOutPoint();
        }
        Map<Integer, NvsVideoTransition> moved = new HashMap<>();
        for (Map.Entry<Integer, NvsVideoTransition> entry : transitions.entrySet()) {
            int index = entry.getKey();
            if (index == clipIndex) {
                index = destClipIndex;
            } else if (index > clipIndex && index <= destClipIndex) {
                index--;
            } else if (index < clipIndex && index >= destClipIndex) {
                index++;
            }
            moved.put(index, entry.getValue());
        }
        transitions.clear();
        transitions.putAll(moved);
        return true;
    }

    @Override
    public boolean removeClip(int clipIndex, boolean keepSpace) {
        boolean removed = super.removeClip(clipIndex, keepSpace);
        if (removed) {
            Map<Integer, NvsVideoTransition> moved = new HashMap<>();
            for (Map.Entry<Integer, NvsVideoTransition> entry : transitions.entrySet()) {
                if (entry.getKey() < clipIndex) {
                    moved.put(entry.getKey(), entry.getValue());
                } else if (entry.getKey() > clipIndex) {
                    moved.put(entry.getKey() - 1, entry.getValue());
                }
            }
            transitions.clear();
            transitions.putAll(moved);
        }
        return removed;
    }

    @Override
    public boolean removeAllClips() {
        transitions.clear();
        return super.removeAllClips();
    }
}
