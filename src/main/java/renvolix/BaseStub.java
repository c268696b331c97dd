/*
 * Abstract base with no state; its only member is a public no-argument constructor.
 */
package renvolix;

public abstract class BaseStub {
    public BaseStub() {
    }
}
