package renvolix;

/**
 * The wipe pass's transition program with the uniform locations of its direction, thickness and
 * ratio. Each location stays -1, which GL ignores, until it is looked up.
 */
public final class PlaybackState extends TransitionShaderProgram {
    public int startIndex = -1;
    public int endIndex = -1;
    public int position = -1;
}
