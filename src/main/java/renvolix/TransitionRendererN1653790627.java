package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

/** A transition renderer that TransitionManager names and no file holds: the shared shader pass over its (hidden) shader. */
public final class TransitionRendererN1653790627 extends ShaderTransition {
    public TransitionRendererN1653790627() {
        super(StringDecoder.decode(""));
    }
}
