package renvolix;

import com.garrilia.story.transition.TransitionNameResolver;

/**
 * The story maker's transition name resolver: a transition's local resource path is its stored
 * resource record of type 4, as ResultCallable reads it while a resolver is installed; null when
 * none is stored.
 */
public final class TransitionResourceResolver implements TransitionNameResolver {

    @Override
    public String resolve(String name) {
        return StoryHelper.getResourcePath(4L, name);
    }
}
