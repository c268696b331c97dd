/*
 * Holds one Branch, created when the class loads and shared through a static final field.
 */
package renvolix;

public abstract class SharedInstances2
{
    public static final Branch defaults = new Branch();
}
