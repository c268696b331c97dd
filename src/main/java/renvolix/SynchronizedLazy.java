/*
 * Lazy value stored once in c, where UtilityHub.KIND_4 marks that nothing is stored yet. getValue
 * runs the initializer without a lock, so concurrent callers may each compute a result, but
 * compare-and-set keeps only the first, returns it to every caller and drops the initializer.
 * Serialization writes an already-initialized lazy holding the value, and reading this class
 * directly is refused.
 */
package renvolix;

import kotlin.Lazy;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy implements Lazy, Serializable
{
    public volatile ZeroArgFunction initializer;
    
    // Looked up by name through valueUpdater.
    public volatile Object c;
    
    public static final AtomicReferenceFieldUpdater valueUpdater;
    
    static
    {
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "c");
    }
    
    private final void readObject(ObjectInputStream stream)
            throws InvalidObjectException
    {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
    
    private final Object writeReplace()
    {
        // The current value is written out, computed first if no value is stored yet.
        return new kotlin.InitializedLazyImpl(getValue());
    }
    
    @Override
    public final Object getValue()
    {
        Object value = this.c;
        UtilityHub sentinel = UtilityHub.KIND_4;
        // A fast path: any stored value is returned without touching the initializer.
        if(value != sentinel)
            return value;
        ZeroArgFunction initializer = this.initializer;
        if(initializer != null)
        {
            Object result = initializer.invoke();
            AtomicReferenceFieldUpdater updater = SynchronizedLazy.valueUpdater;
            do
            {
                // If another thread stored first, the loop ends once c no longer holds the marker,
                // and that thread's value is returned instead of result.
                if(updater.compareAndSet(this, sentinel, result))
                {
                    this.initializer = null;
                    return result;
                }
            }
            while(updater.get(this) == sentinel);
        }
        return this.c;
    }
    
    @Override
    public final boolean isInitialized()
    {
        // Only the marker check decides this, so a stored null still counts as initialized.
        return c != UtilityHub.KIND_4;
    }
    
    @Override
    public final String toString()
    {
        return isInitialized()
                ?   String.valueOf(getValue())
                :   "Lazy value not initialized yet.";
    }
}
