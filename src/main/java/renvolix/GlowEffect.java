package renvolix;

import com.garrilia.story.android.StringDecoder;

public class GlowEffect extends MultiTextureFilter {

    public GlowEffect() {
        super(2);
    }

    @Override // renvolix.MultiTextureFilter
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
