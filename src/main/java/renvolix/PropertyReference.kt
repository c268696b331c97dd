package renvolix

import kotlin.jvm.internal.CallableReference

public open class PropertyReference : PropertyReferenceBase {
    constructor(owner: TypeReference, name: String, signature: String) :
        super(CallableReference.NO_RECEIVER, owner.getJavaClass(), name, signature, 0)

    /**
     * The NullPointerException is only a fallback that keeps the function's type valid;
     * getGetter() should throw first.
     */
    public override operator fun get(receiver: Any?): Any? {
        getGetter()
        // getGetter() is expected to throw before this point
        throw NullPointerException()
    }

    constructor(c: Class<*>, name: String, signature: String) :
        super(CallableReference.NO_RECEIVER, c, name, signature, 0)
}
