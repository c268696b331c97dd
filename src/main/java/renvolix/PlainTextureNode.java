package renvolix;

import com.garrilia.story.android.StringDecoder;

public class PlainTextureNode extends TextureAllocNode {
    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
