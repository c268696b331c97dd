package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

/** A transition renderer that TransitionManager names and no file holds: the shared shader pass over its (hidden) shader. */
public final class TransitionRendererN895858578 extends ShaderTransition {
    public TransitionRendererN895858578() {
        super(StringDecoder.decode(""));
    }
}
