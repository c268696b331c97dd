package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class GlProgram extends ProgramHandles {
    public GlProgram() {
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
    }
}
