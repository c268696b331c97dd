package com.garrilia.story.helper;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

/** The app's shared helpers that screens reach by name. */
public final class HelperRegistry {

    private HelperRegistry() {
    }

    /**
     * The players that play for the app's screens: a screen that plays its own sound (the video editor)
     * holds them while it is in front (pause) and lets the ones it held play again when it is left (resume).
     */
    public static final class PlayTracker {
        public static final List<SimpleExoPlayer> players = new ArrayList<>();
        private static final List<SimpleExoPlayer> held = new ArrayList<>();

        private PlayTracker() {
        }

        public static void pause() {
            for (SimpleExoPlayer player : players) {
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    held.add(player);
                }
            }
        }

        public static void resume() {
            for (SimpleExoPlayer player : held) {
                player.setPlayWhenReady(true);
            }
            held.clear();
        }
    }
}
