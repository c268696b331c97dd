package renvolix;

import com.bytedance.sdk.component.gf.kgy.kgy;

public final class DelayedHandlerTask implements Runnable {

    public final int type;
    public final VideoAdController owner;

    public DelayedHandlerTask(VideoAdController _this, int i) {
        this.type = i;
        this.owner = _this;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                if (VideoAdController.getHandler(this.owner) != null) {
                    VideoAdController.getHandler(this.owner).sendEmptyMessage(101);
                    return;
                }
                return;
            case 1:
                VideoAdController controller = this.owner;
                if (VideoAdController.getHandler(controller) != null) {
                    VideoAdController.getHandler(controller).sendEmptyMessage(101);
                    return;
                }
                return;
            case 2:
                VideoAdController completeController = this.owner;
                if (VideoAdController.getHandler(completeController) != null) {
                    VideoAdController.getHandler(completeController).sendEmptyMessage(104);
                    return;
                }
                return;
            case 3:
                VideoAdController releaseController = this.owner;
                if (VideoAdController.getHandler(releaseController) != null && VideoAdController.getHandler(releaseController).getLooper() != null) {
                    try {
                        kgy.kgy().kgy(VideoAdController.getHandler(releaseController));
                        VideoAdController.setHandler(releaseController, (com.bytedance.sdk.component.utils.ft) null);
                        return;
                    } catch (Throwable th) {
                        com.bytedance.sdk.openadsdk.fpz.rz.kgy(th, "", "", "", 967);
                        return;
                    }
                } else {
                    return;
                }
            default:
                VideoAdController pauseController = this.owner;
                try {
                    ((MediaPlayerOwner) VideoAdController.getPlayer(pauseController)).mediaPlayer.pause();
                    VideoAdController.setState(pauseController, 207);
                    VideoAdController.setPlaying(pauseController, false);
                    return;
                } catch (Throwable th2) {
                    com.bytedance.sdk.openadsdk.fpz.rz.kgy(th2, "", "", "", 1194);
                    return;
                }
        }
    }
}
