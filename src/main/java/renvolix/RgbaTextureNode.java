package renvolix;

import com.garrilia.story.android.StringDecoder;

public class RgbaTextureNode extends TextureAllocNode {
    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
