package renvolix;

import com.google.android.exoplayer2.Player;

/**
 * The shared preview player and its play range and position, which the share screen stops,
 * releases and resets before it moves on.
 */
public final class PreviewPlayerState {
    public static Player player;
    public static float startPosition;
    public static float endPosition;
    public static float currentPosition;
    public static boolean isPlaying;

    private PreviewPlayerState() {
    }
}
