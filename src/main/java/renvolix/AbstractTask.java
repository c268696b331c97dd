/*
 * Base for CallbackAdapter2 subclasses that perform their work in execute().
 */
package renvolix;

@SuppressWarnings("unused")
public abstract class AbstractTask extends CallbackAdapter2 {

    public abstract void execute();
}
