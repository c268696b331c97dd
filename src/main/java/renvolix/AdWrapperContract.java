/*
 * Empty interface that takes all of its members from BaseListener.
 */
package renvolix;

public interface AdWrapperContract extends BaseListener {
}
