package renvolix;

public class OverlayQuad extends TextureFilter {
    @Override
    public String getFragmentShader() {
        return EncodedStrings.getHeader();
    }
}
