package renvolix;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FlagCheckFunction extends FunctionReferenceImpl implements BinaryCallback {
    public FlagCheckFunction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }

    /**
     * True only when the flag at index is unset and that element's descriptor is nullable. The result is also
     * stored in resolver.initialized.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        ElementDescriptor metadata = (ElementDescriptor)first;
        int index = ((Number)second).intValue();
        LazyReadState resolver = (LazyReadState)this.receiver;
        boolean flag = !metadata.hasFlag(index) && metadata.getSupertypeAt(index).isNullable();
        resolver.initialized = flag;
        return flag;
    }
}
