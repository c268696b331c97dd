package renvolix;

import android.media.MediaPlayer;

public final class VolumeRunnable implements Runnable {
    public final int variant;

    public VolumeRunnable(VideoPlayerController player, boolean isMute, int i) {
        this.variant = i;
        this.player = player;
        this.mute = isMute;
    }

    public final boolean mute;
    public final VideoPlayerController player;



    @Override
    public void run() {
        switch(variant) {
            case 0:
                boolean mute = this.mute;
                VideoPlayerController controller = this.player;
                if (!controller.isReleased() && VideoPlayerController.getOwner(controller) != null) {
                    try {
                        VideoPlayerController.applyMute(controller, mute);
                        MediaPlayer mediaPlayer = ((MediaPlayerOwner) VideoPlayerController.getOwner(controller)).mediaPlayer;
                        if (mediaPlayer != null) {
                            if (mute) {
                                mediaPlayer.setVolume(0.0F, 0.0F);
                            } else {
                                mediaPlayer.setVolume(1.0F, 1.0F);
                            }
                        }
                    } catch (Throwable th) {
                        com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 1291);
                    }
                }

                return;
            default:
                if (VideoPlayerController.getOwner(this.player) != null) {
                    ((MediaPlayerHolder) VideoPlayerController.getOwner(this.player)).muted = this.mute;
                }

        }
    }
}
