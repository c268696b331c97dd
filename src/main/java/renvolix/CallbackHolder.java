package renvolix;

/**
 * AudioPipeline's the holder of its playback callbacks (its field of this type); no file reads a member of it, so it holds none
 * yet.
 */
public final class CallbackHolder {
}
