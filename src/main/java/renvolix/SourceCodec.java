package renvolix;

/**
 * Reads the first audio track of a file, for the audio renderer.
 */
public class SourceCodec extends FormatReader {

    public SourceCodec(String path) {
        super(path, "audio/");
    }
}
