package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

/** A transition renderer that TransitionManager names and no file holds: the shared shader pass over its (hidden) shader. */
public final class TransitionRenderer93818879 extends ShaderTransition {
    public TransitionRenderer93818879() {
        super(StringDecoder.decode(""));
    }
}
