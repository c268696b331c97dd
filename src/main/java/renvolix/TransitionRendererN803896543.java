package renvolix;

import com.garrilia.story.transition.ShaderTransition;

/**
 * A transition renderer that TransitionManager creates for one of its resolver's names and no file holds:
 * the shared shader pass, over the fragment shader that the resolver gives for that name.
 */
public final class TransitionRendererN803896543 extends ShaderTransition {
    public TransitionRendererN803896543(String shader) {
        super(shader);
    }
}
