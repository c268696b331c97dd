package com.veltatix.myvideo.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.veltatix.myvideo.bean.MusicTrack;

import java.io.IOException;

/**
 * The music picker's player: plays one track's file, tells its position (microseconds) every 100 ms,
 * and at the track's out point starts again from its in point when it loops, else stops.
 */
public final class MusicPlayer {

    public interface MusicPlayerListener {
        void onPlayStop();

        void onProgress(int progress);

        void onPlayStart();
    }

    private static MusicPlayer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private MusicTrack track;
    private boolean loop;
    private MusicPlayerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            long position = player.isPlaying() ? player.getCurrentPosition() * 1000L : track.getOutPoint();
            if (position >= track.getOutPoint()) {
                if (!loop) {
                    pause();
                    if (listener != null) {
                        listener.onPlayStop();
                    }
                    return;
                }
                seekTo(track.getInPoint());
                player.start();
                position = track.getInPoint();
            }
            if (listener != null) {
                listener.onProgress((int) position);
            }
            handler.postDelayed(this, 100);
        }
    };

    public static synchronized MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    public void setListener(MusicPlayerListener listener) {
        this.listener = listener;
    }

    /** Opens the track's file for playing; loop: start again from the in point at the out point. */
    public void setTrack(MusicTrack track, boolean loop) {
        release();
        this.track = track;
        this.loop = loop;
        player = new MediaPlayer();
        try {
            player.setDataSource(track.getFilePath());
            player.prepare();
        } catch (IOException e) {
            Log.w("MusicPlayer", "cannot play " + track.getFilePath(), e);
            player.release();
            player = null;
        }
    }

    public void play() {
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition() * 1000L;
        if (position < track.getInPoint() || position >= track.getOutPoint()) {
            seekTo(track.getInPoint());
        }
        player.start();
        if (listener != null) {
            listener.onPlayStart();
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        handler.removeCallbacks(tick);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void seekTo(long timeUs) {
        if (player != null) {
            player.seekTo((int) (timeUs / 1000));
        }
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
