package renvolix;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {

    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArgs) {
        // An owner type must be given exactly when the raw class is enclosed by another class
        boolean ownerMismatch = rawType instanceof Class<?>
                && (ownerType == null) != (((Class<?>) rawType).getEnclosingClass() == null);
        if (ownerMismatch) {
            Logger2.throwIllegalArgument();
            throw null;
        }
        this.ownerType = ownerType;
        this.rawType = rawType;
        this.typeArguments = typeArgs.clone();
        for (int t = 0, length = this.typeArguments.length; t < length; t++) {
            Type arg = this.typeArguments[t];
            Objects.requireNonNull(arg);
            DownloadEvents.checkNotPrimitive(arg);
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType &&
                DownloadEvents.equalTypes(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        return (ownerType != null ? ownerType.hashCode() : 0)
                ^ rawType.hashCode()
                ^ Arrays.hashCode(typeArguments);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder((1 + typeArguments.length) * 30);
        builder.append(DownloadEvents.typeToString(rawType));
        if (typeArguments.length == 0) {
            return builder.toString();
        }
        builder.append("<").append(DownloadEvents.typeToString(typeArguments[0]));
        for (int length = typeArguments.length, i = 1; i < length; i++) {
            builder.append(", ").append(DownloadEvents.typeToString(typeArguments[i]));
        }
        return builder.append(">").toString();
    }
}
