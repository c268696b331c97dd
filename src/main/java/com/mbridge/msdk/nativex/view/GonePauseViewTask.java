package com.mbridge.msdk.nativex.view;

import com.mbridge.msdk.foundation.tools.u;
import com.garrilia.story.android.StringResolver;

import java.util.TimerTask;

final class GonePauseViewTask extends TimerTask {
    final MediaViewPlayerView playerView;

    GonePauseViewTask(MediaViewPlayerView mediaViewPlayerView) {
        this.playerView = mediaViewPlayerView;
    }

    @Override
    public final void run() {
        try {
            this.playerView.gonePauseView();
        } catch (Throwable th) {
            u.a(StringResolver.decrypt(""), th.getMessage(), th);
        }
    }
}
