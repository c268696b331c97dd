/*
 * Exposes one shared UtilityHub, built with argument 14.
 */
package renvolix;

public interface SharedConstants
{
    UtilityHub DEFAULT_ENTRY = new UtilityHub(14);
}
