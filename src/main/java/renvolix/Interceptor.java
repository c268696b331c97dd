/*
 * Declares a step that turns a Chain into an HttpResponse; Chain itself has no members.
 */
package renvolix;

public interface Interceptor {

    HttpResponse intercept(Chain chain);

    interface Chain {
    }
}
