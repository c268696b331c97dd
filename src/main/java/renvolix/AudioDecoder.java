package renvolix;

/**
 * AudioPipeline's the decoder of the audio it plays (its field of this type); no file reads a member of it, so it holds none
 * yet.
 */
public final class AudioDecoder {
}
