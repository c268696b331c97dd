package renvolix;

import com.garrilia.story.transition.ShaderTransition;

/**
 * A transition renderer that TransitionManager creates for one of its resolver's names and no file holds:
 * the shared shader pass, over the fragment shader that the resolver gives for that name.
 */
public final class TransitionRendererN46986166 extends ShaderTransition {
    public TransitionRendererN46986166(String shader) {
        super(shader);
    }
}
