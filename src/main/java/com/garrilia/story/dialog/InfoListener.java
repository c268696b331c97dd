package com.garrilia.story.dialog;

import android.media.MediaPlayer;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

final class InfoListener implements MediaPlayer.OnInfoListener {
    public static final InfoListener INSTANCE = new InfoListener();
    
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (ShareAchieveDialog.Companion.isShown()) {
            Log.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + what + "");
        }
        return true;
    }
    
    private InfoListener() {
        super();
    }
}
