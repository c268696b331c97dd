package com.garrilia.story.zennovik.util;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import renvolix.Checks;
import renvolix.LambdaBase;
import renvolix.OneArgFunction;
import renvolix.UnitValue;
import renvolix.VideoPlayer;

import java.util.concurrent.CancellationException;

final class CancelHandler extends LambdaBase implements OneArgFunction {
    final VideoPlayer videoPlayer;

    CancelHandler(VideoPlayer videoPlayer) {
        super(1);
        this.videoPlayer = videoPlayer;
    }

    public final void onCancel(Throwable th) {
        if (PicCropUtil.INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), Checks.stringPlus(StringDecoder.decode(""), (Object) th));
        }
        if (th instanceof CancellationException) {
            this.videoPlayer.cancel();
        }
    }

    @Override
    public Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return UnitValue.INSTANCE;
    }
}
