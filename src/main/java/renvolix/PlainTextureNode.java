package renvolix;

public class PlainTextureNode extends TextureAllocNode {
    @Override
    public String getFragmentShader() {
        return EncodedStrings.decodeSecondString2();
    }
}
