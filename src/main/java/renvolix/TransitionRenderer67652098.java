package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

/** A transition renderer that TransitionManager names and no file holds: the shared shader pass over its (hidden) shader. */
public final class TransitionRenderer67652098 extends ShaderTransition {
    public TransitionRenderer67652098() {
        super(StringDecoder.decode(""));
    }
}
