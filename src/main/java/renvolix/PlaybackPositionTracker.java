/*
 * Reports an AudioTrack's playback position in frames, widening the track's 32-bit head counter
 * into a 64-bit count by counting wraps, and extrapolating from the clock while pausedAt holds a
 * time. The head read is also adjusted for a paused track that reads zero and, on API 29 and
 * below, for a playing track that briefly reports zero. isBehindPosition compares frames written
 * against that position; audioTrack must be set before either method runs.
 */
package renvolix;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.Objects;

public final class PlaybackPositionTracker {
    public boolean hasPendingReset;
    public boolean hasPendingTimestamp;
    public long lastPlayheadTime;
    public long lastPlaybackHead;
    public long lastTimestamp;
    public final long[] timestampBuffer;
    public AudioTrack audioTrack;
    public int bufferSize;
    public long latencyOffset;
    public long lastRecordedTime;
    public Method getLatencyMethod;
    public final InstanceIdStore clock;
    public long lastTime;
    public int pendingCount;
    public long pausedAt;
    public long maxPosition;
    public long underrunOffset;
    public int retryCount;
    public long lastSystemTime;
    public int sampleRate;
    public long wrapCount;
    public long lastUpdateTime;
    public int frameRate;
    public PositionListener listener;
    public long lastSubmittedFrames;
    public boolean isStarted;
    public boolean isPrimed;
    public float playbackSpeed;
    public long pausedPosition;
    public long stallStartTime;
    public boolean needsPositionCorrection;
    public long positionAtSample;

    public PlaybackPositionTracker(InstanceIdStore clock) {
        this.clock = clock;
        if (PlatformInfo.sdkVersion >= 18) {
            try {
                // getLatency is looked up reflectively only on API 18 and up; if it is absent the
                // field stays null.
                this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
            } catch (NoSuchMethodException unused) {
            }
        }
        this.timestampBuffer = new long[10];
    }

    public long getPlaybackPosition() {
        AudioTrack track = this.audioTrack;
        Objects.requireNonNull(track);
        // Example: 500,000 µs since pausedAt at a frameRate of 48000 adds 24,000 frames to
        // positionAtSample, capped at maxPosition.
        if (this.pausedAt != -9223372036854775807L) {
            return Math.min(this.maxPosition, this.positionAtSample + ((((SystemClock.elapsedRealtime() * 1000) - this.pausedAt) * ((long) this.frameRate)) / 1000000));
        }
        int playState = track.getPlayState();
        if (playState == 1) {
            return 0;
        }
        // The playback head position is an unsigned 32-bit value
        long position = ((long) this.audioTrack.getPlaybackHeadPosition()) & 4294967295L;
        if (this.needsPositionCorrection) {
            if (playState == 2 && position == 0) {
                // A paused track reading zero keeps the last head as its offset, so the reported
                // position does not fall back.
                this.underrunOffset = this.lastPlaybackHead;
            }
            position += this.underrunOffset;
        }
        if (PlatformInfo.sdkVersion <= 29) {
            if (position == 0 && this.lastPlaybackHead > 0 && playState == 3) {
                if (this.stallStartTime == -9223372036854775807L) {
                    this.stallStartTime = SystemClock.elapsedRealtime();
                }
                return this.lastPlaybackHead;
            }
            this.stallStartTime = -9223372036854775807L;
        }
        // A drop means the counter wrapped: a last head of 4294967000 followed by 100 gives 100 +
        // 2^32 = 4294967396.
        if (this.lastPlaybackHead > position) {
            this.wrapCount++;
        }
        this.lastPlaybackHead = position;
        return position + (this.wrapCount << 32);
    }

    public boolean isBehindPosition(long writtenFrames) {
        if (writtenFrames > getPlaybackPosition()) {
            return true;
        }
        if (!this.needsPositionCorrection) {
            return false;
        }
        AudioTrack track = this.audioTrack;
        Objects.requireNonNull(track);
        // Calls getPlaybackPosition a second time, which can update wrap and stall state again.
        return track.getPlayState() == 2 && getPlaybackPosition() == 0;
    }
}
