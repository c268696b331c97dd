package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

/**
 * The program of StoryTransitionStage, the second pass of MultiPassTransition. Its shader sources
 * are hidden strings, like those of the other passes' programs.
 */
public final class StoryTransition extends ProgramHandles {
    public StoryTransition() {
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
    }
}
