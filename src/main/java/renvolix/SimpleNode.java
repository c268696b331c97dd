package renvolix;

import com.garrilia.story.android.StringDecoder;

public class SimpleNode extends TextureFilter {
    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
