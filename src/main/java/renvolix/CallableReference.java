/*
 * Base for function references. It keeps an arity, an optional bound receiver, an owner class, a
 * name, a signature and flags, and uses them for equality, hashing, string rendering and owner
 * lookup. Two references are equal only when all seven fields match, and hashCode mixes those same
 * fields.
 */
package renvolix;

import java.io.Serializable;
import kotlin.jvm.internal.PackageReference;

public abstract class CallableReference implements FunctionWithArity, Serializable {

    private final int arity;

    protected final Object receiver;

    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int flags;

    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = false;
        this.arity = arity;
        // Only the bits above the lowest one are kept, so flags 5 is stored as 2, and inputs that
        // differ only in bit 0 give equal references.
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        Reflection.reflectionFactory.getClass();
        return LambdaRenderer.render(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallableReference)) {
            return false;
        }
        CallableReference callableReference = (CallableReference) obj;
        // Receiver and owner may be null and are compared null-aware, while name and signature are
        // compared with equals on this side.
        if (this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && kotlin.jvm.internal.Intrinsics.areEqual(this.receiver, callableReference.receiver) && kotlin.jvm.internal.Intrinsics.areEqual(this.owner, callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object obj = this.receiver;
        int i = 0;
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        if (cls != null) {
            i = cls.hashCode();
        }
        // Each field is folded in with factor 31, and the boolean adds 1231 or 1237, the same
        // values Boolean.hashCode uses.
        return ((((LogUtils.hashCombine(LogUtils.hashCombine((hashCode + i) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    /**
     * A null owner gives null; otherwise isTopLevel picks between a PackageReference wrapper and a
     * KClass.
     */
    public kotlin.reflect.KDeclarationContainer getOwner() {
        Class owner2 = this.owner;
        if (owner2 == null) {
            return null;
        }
        if (this.isTopLevel) {
            Reflection.reflectionFactory.getClass();
            return new PackageReference(owner2, "");
        }
        return Reflection.createKClass(owner2);
    }
}
