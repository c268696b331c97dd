/*
 * Abstract subclass whose two constructors both pass 0 to the superclass constructor.
 */
package renvolix;

public abstract class AbstractListBase
        extends com.google.common.collect.a
{
    public AbstractListBase()
    {
        super(0);
    }
    
    public AbstractListBase(int initialCapacity)
    {
        super(0);
    }
}
