/*
 * Empty abstract base type that declares no state or behaviour.
 */
package renvolix;

public abstract class BaseStoryComponent {
}
