package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

/** A transition renderer that TransitionManager names and no file holds: the shared shader pass over its (hidden) shader. */
public final class TransitionRenderer1080724692 extends ShaderTransition {
    public TransitionRenderer1080724692() {
        super(StringDecoder.decode(""));
    }
}
