/*
 * Abstract base that declares AnalyticsBridge and adds no members of its own.
 */
package renvolix;

public abstract class AbstractTaskHandler implements AnalyticsBridge {
}
