package renvolix;

import com.garrilia.story.android.StringDecoder;

public class OverlayQuad extends TextureFilter {
    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
