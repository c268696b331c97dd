/*
 * Base class whose constructor always passes 0 to the BaseDelegateAdapter constructor.
 */
package renvolix;

public abstract class StoryBaseAction extends BaseDelegateAdapter {

    protected StoryBaseAction() {
        super(0);
    }

}
