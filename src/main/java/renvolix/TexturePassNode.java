package renvolix;

public class TexturePassNode extends TextureFilter {
    @Override
    public String getFragmentShader() {
        return EncodedStrings.getPrimaryPayload();
    }
}
