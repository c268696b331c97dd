package com.garrilia.story.dialog;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PreparedListener INSTANCE = new PreparedListener();
    
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.setVolume(0.0F, 0.0F);
        mp.setOnInfoListener(InfoListener.INSTANCE);
    }
    
    private PreparedListener() {
        super();
    }
}
