/*
 * Exposes one shared ServiceDispatcher, created with argument 18 when the interface initializes.
 */
package renvolix;

public interface Constants8 {
    public static final ServiceDispatcher defaultFactory = new ServiceDispatcher(18);

}
