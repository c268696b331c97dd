package com.garrilia.story.zennovik.util;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import renvolix.Checks;
import kotlin.jvm.functions.Function1;
import renvolix.VideoPlayer;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class CancelHandler extends Lambda implements Function1 {
    final VideoPlayer videoPlayer;

    CancelHandler(VideoPlayer videoPlayer) {
        super(1);
        this.videoPlayer = videoPlayer;
    }

    public final void onCancel(Throwable th) {
        if (PicCropUtil.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), (Object) th));
        }
        if (th instanceof CancellationException) {
            this.videoPlayer.stop();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }
}
