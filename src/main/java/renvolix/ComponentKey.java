package renvolix;

import java.lang.annotation.Annotation;

/**
 * The key a component is registered and looked up under: the provided type, with an optional
 * qualifier annotation that tells apart several bindings of one type (an Executor marked
 * MemberAnnotation is another key than one marked Injected). Keys made by of() carry no qualifier.
 */
public final class ComponentKey {
    private @interface Unqualified {}

    public final Class qualifier;
    public final Class type;

    public ComponentKey(Class<? extends Annotation> qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static ComponentKey of(Class type) {
        return new ComponentKey(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) obj;
        return type.equals(other.type) && qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + qualifier.hashCode();
    }

    @Override
    public String toString() {
        if (qualifier == Unqualified.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
