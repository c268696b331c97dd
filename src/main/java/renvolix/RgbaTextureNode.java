package renvolix;

public class RgbaTextureNode extends TextureAllocNode {
    @Override
    public String getFragmentShader() {
        return EncodedStrings.decryptPayload();
    }
}
