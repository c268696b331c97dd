package renvolix;

import com.garrilia.story.android.StringDecoder;

public class TexturePassNode extends TextureFilter {
    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
