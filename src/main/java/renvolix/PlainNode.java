package renvolix;

public class PlainNode extends TextureFilter {
    @Override
    public String getFragmentShader() {
        return EncodedStrings.decodeFirst();
    }
}
