/*
 * Immutable WildcardType built from bound arrays. It holds either one lower bound with Object as
 * the upper bound, or one upper bound and no lower bound. The constructor enforces these shapes
 * and rejects primitive bounds. equals compares against any WildcardType through
 * CornerFamilyUtils.typeEquals, and hashCode and toString are derived from the two stored bounds.
 */
package renvolix;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type upperBound;
    public final Type lowerBound;


    /**
     * More than one lower bound, or an upper bound count other than one, is rejected. With a lower
     * bound, the upper bound must be exactly Object.class, e.g. upper [Object] with lower [String]
     * gives "? super String". The getClass() calls force a NullPointerException on a null bound.
     */
    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        if (lowerBounds.length > 1) {
            ThrowHelper3.throwIllegalArgument();
            throw null;
        } else if(upperBounds.length != 1) {
            ThrowHelper3.throwIllegalArgument();
            throw null;
        } else if(lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            CornerFamilyUtils.checkNotPrimitive(lowerBounds[0]);
            if(upperBounds[0] != Object.class) {
                ThrowHelper3.throwIllegalArgument();
                throw null;
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
        } else {
            upperBounds[0].getClass();
            CornerFamilyUtils.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }

    }

    @Override
    public final boolean equals(Object object) {
        return (object instanceof WildcardType) && CornerFamilyUtils.typeEquals(this, (WildcardType) object);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if(type != null) {
            return new Type[]{type};
        }
        return CornerFamilyUtils.EMPTY_TYPES;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }


    @Override
    public final int hashCode() {
        // Matches Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds()), because a
        // one-element array hashes to 31 + h and an empty one to 1. For example, no lower bound
        // gives 1 ^ (upper.hashCode() + 31).
        int i;
        Type type = this.lowerBound;
        if(type != null) {
            i = type.hashCode() + 31;
        } else {
            i = 1;
        }
        return i ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if(type != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("? super ");
            sb.append(CornerFamilyUtils.getTypeName(type));
            return sb.toString();
        } else if(this.upperBound == Object.class) {
            return "?";
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("? extends ");
            sb2.append(CornerFamilyUtils.getTypeName(this.upperBound));
            return sb2.toString();
        }
    }
}
