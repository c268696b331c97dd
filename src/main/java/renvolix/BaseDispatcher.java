/*
 * Abstract subclass of AbstractDispatcher that adds no members of its own.
 */
package renvolix;

public abstract class BaseDispatcher extends AbstractDispatcher {


}
