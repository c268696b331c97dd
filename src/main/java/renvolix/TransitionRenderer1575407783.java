package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

/** A transition renderer that TransitionManager names and no file holds: the shared shader pass over its (hidden) shader. */
public final class TransitionRenderer1575407783 extends ShaderTransition {
    public TransitionRenderer1575407783() {
        super(StringDecoder.decode(""));
    }
}
