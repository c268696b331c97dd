/*
 * Single shared coroutine context element, so lookup through get and removal through minusKey both
 * use INSTANCE as the key. Apart from fold and getKey, its methods defer to the standard
 * single-element behaviour in CoroutineContext.Element.DefaultImpls.
 */
package renvolix;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// A context element that serves as its own key.
public final class EmptyContext
        implements CoroutineContext.Element, CoroutineContext.Key
{
    public static final EmptyContext INSTANCE = new EmptyContext();
    
    @Override
    public final Object fold(Object initial, Function2 operation)
    {
        // The fold applies the operation exactly once, with this element as the only entry after
        // the initial value.
        return operation.invoke(initial, this);
    }
    
    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key)
    {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }
    
    @Override
    public final CoroutineContext.Key getKey()
    {
        return this;
    }
    
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key)
    {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
    
    @Override
    public final CoroutineContext plus(CoroutineContext context)
    {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
