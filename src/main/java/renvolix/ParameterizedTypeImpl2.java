/*
 * Implements a serializable ParameterizedType built from an owner, a raw type and type arguments,
 * each passed through DownloadEvents.canonicalize. Null arguments make construction throw, and
 * each argument goes through checkNotPrimitive. A raw Class that is neither static nor top-level,
 * given with a null owner, passes false to StringUtils3.checkArgument. equals defers to
 * DownloadEvents.equalTypes for any ParameterizedType, and hashCode XORs the argument, raw and
 * owner hashes.
 */
package renvolix;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl2 implements ParameterizedType, Serializable {

    private static final long serialVersionUID = 0;
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl2(Type owner, Type raw, Type... arguments) {
        if (raw instanceof Class) {
            Class<?> rawClass = (Class<?>) raw;
            boolean ownerValid = true;
            // A top-level class, or a static nested class, may be used without an owner type.
            boolean staticOrTopLevel = Modifier.isStatic(rawClass.getModifiers()) || rawClass.getEnclosingClass() == null;
            // A non-static inner class requires an owner type.
            if (owner == null && !staticOrTopLevel) {
                ownerValid = false;
            }
            StringUtils3.checkArgument(ownerValid);
        }
        this.ownerType = owner == null ? null : DownloadEvents.canonicalize(owner);
        this.rawType = DownloadEvents.canonicalize(raw);
        // The varargs array is cloned, so the caller's later writes to it do not reach this
        // object.
        Type[] args = (Type[]) arguments.clone();
        this.typeArguments = args;
        int length = args.length;
        for (int i = 0; i < length; i++) {
            // getClass throws NullPointerException for a null argument before it is checked or
            // canonicalized.
            this.typeArguments[i].getClass();
            DownloadEvents.checkNotPrimitive(this.typeArguments[i]);
            this.typeArguments[i] = DownloadEvents.canonicalize(this.typeArguments[i]);
        }
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot change the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        // A null owner contributes 0. For example, with no arguments Arrays.hashCode gives 1, so
        // the result is 1 ^ rawType.hashCode() ^ the owner's hash.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hash ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        Type[] args = this.typeArguments;
        int length = args.length;
        Type type = this.rawType;
        if (length == 0) {
            // With no arguments, only the raw type is printed, without angle brackets.
            return DownloadEvents.typeToString(type);
        }
        // Sets capacity for about 30 characters per type; two arguments give 90.
        StringBuilder builder = new StringBuilder((length + 1) * 30);
        builder.append(DownloadEvents.typeToString(type));
        builder.append("<");
        builder.append(DownloadEvents.typeToString(args[0]));
        for (int i = 1; i < length; i++) {
            builder.append(", ");
            builder.append(DownloadEvents.typeToString(args[i]));
        }
        return builder.append(">").toString();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && DownloadEvents.equalTypes(this, (ParameterizedType) obj);
    }
}
