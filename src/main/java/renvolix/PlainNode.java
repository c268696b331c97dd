package renvolix;

import com.garrilia.story.android.StringDecoder;

public class PlainNode extends TextureFilter {
    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
