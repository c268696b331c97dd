package renvolix;

import com.garrilia.story.android.StringDecoder;

public class ShaderNameHolder extends TextureFilter {
    @Override // renvolix.TextureFilter
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
