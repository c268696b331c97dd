package renvolix;

/**
 * AudioPipeline's the output it plays the processed samples to (its field of this type); no file reads a member of it, so it holds none
 * yet.
 */
public final class AudioOutput {
}
