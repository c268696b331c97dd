package renvolix;

/**
 * Base type for a unit of work run through execute(), which returns nothing.
 */
public abstract class Action {

    /**
     * Runs the action.
     */
    public abstract void execute();

}
