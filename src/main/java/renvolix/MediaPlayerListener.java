package renvolix;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class MediaPlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    public final WeakReference owner;

    public MediaPlayerListener(MediaPlayerOwner mediaPlayerOwner) {
        this.owner = new WeakReference<>(mediaPlayerOwner);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        try {
            AbstractMediaPlayer mediaPlayerOwner = (MediaPlayerOwner) this.owner.get();
            if (mediaPlayerOwner == null) {
                return;
            }
            try {
                MediaPlayerCallbacks.BufferingCallback bufferingCallback = mediaPlayerOwner.bufferingCallback;
                if (bufferingCallback != null) {
                    bufferingCallback.onBufferingUpdate(mediaPlayerOwner, percent);
                }
            } catch (Throwable th2) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 97);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 433);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            AbstractMediaPlayer mediaPlayerOwner = (MediaPlayerOwner) this.owner.get();
            if (mediaPlayerOwner == null) {
                return;
            }
            try {
                MediaPlayerCallbacks.CompletionCallback completionCallback = mediaPlayerOwner.completionCallback;
                if (completionCallback != null) {
                    completionCallback.onCompletion(mediaPlayerOwner);
                }
            } catch (Throwable th2) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 88);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 445);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            AbstractMediaPlayer mediaPlayerOwner = (MediaPlayerOwner) this.owner.get();
            if (mediaPlayerOwner != null) {
                boolean handled = false;
                try {
                    MediaPlayerCallbacks.ErrorCallback errorCallback = mediaPlayerOwner.errorCallback;
                    if (errorCallback != null) {
                        handled = errorCallback.onError(mediaPlayerOwner, what, extra);
                    }
                } catch (Throwable th2) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 126);
                }
                if (handled) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 395);
            return false;
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            AbstractMediaPlayer mediaPlayerOwner = (MediaPlayerOwner) this.owner.get();
            if (mediaPlayerOwner != null) {
                boolean handled = false;
                try {
                    MediaPlayerCallbacks.InfoCallback infoCallback = mediaPlayerOwner.infoCallback;
                    if (infoCallback != null) {
                        handled = infoCallback.onInfo(mediaPlayerOwner, what, extra);
                    }
                } catch (Throwable th2) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 135);
                }
                if (handled) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 382);
            return false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            AbstractMediaPlayer mediaPlayerOwner = (MediaPlayerOwner) this.owner.get();
            if (mediaPlayerOwner == null) {
                return;
            }
            try {
                MediaPlayerCallbacks.PreparedCallback preparedCallback = mediaPlayerOwner.preparedCallback;
                if (preparedCallback != null) {
                    preparedCallback.onPrepared(mediaPlayerOwner);
                }
            } catch (Throwable th2) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 79);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 457);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            AbstractMediaPlayer mediaPlayerOwner = (MediaPlayerOwner) this.owner.get();
            if (mediaPlayerOwner == null) {
                return;
            }
            try {
                MediaPlayerCallbacks.SeekCallback seekCallback = mediaPlayerOwner.seekCallback;
                if (seekCallback != null) {
                    seekCallback.onSeekComplete(mediaPlayerOwner);
                }
            } catch (Throwable th2) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 106);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 421);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        try {
            AbstractMediaPlayer mediaPlayerOwner = (MediaPlayerOwner) this.owner.get();
            if (mediaPlayerOwner == null) {
                return;
            }
            try {
                MediaPlayerCallbacks.VideoSizeCallback videoSizeCallback = mediaPlayerOwner.videoSizeCallback;
                if (videoSizeCallback != null) {
                    videoSizeCallback.onVideoSizeChanged(mediaPlayerOwner, width, height, 1, 1);
                }
            } catch (Throwable th2) {
                com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 118);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 409);
        }
    }
}
