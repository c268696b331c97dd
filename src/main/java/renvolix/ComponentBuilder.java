package renvolix;

import java.util.Collections;
import java.util.HashSet;

/**
 * Builds a ComponentDefinition: the types it provides, the dependencies it declares, its mode and
 * kind (1 contributes to a set of its type) and the factory that makes its instance.
 */
public final class ComponentBuilder {
    public String name;
    public final HashSet interfaces = new HashSet();
    public final HashSet dependencies = new HashSet();
    public int mode;
    public int kind;
    public Transformer2 factory;
    public final HashSet extraTypes = new HashSet();

    public ComponentBuilder(ComponentKey provideType, ComponentKey... otherTypes) {
        AppUtils4.checkNotNull(provideType, "Null interface");
        interfaces.add(provideType);
        for (ComponentKey type : otherTypes) {
            AppUtils4.checkNotNull(type, "Null interface");
        }
        Collections.addAll(interfaces, otherTypes);
    }

    public ComponentBuilder(Class provideType, Class... otherTypes) {
        AppUtils4.checkNotNull(provideType, "Null interface");
        interfaces.add(ComponentKey.of(provideType));
        for (Class type : otherTypes) {
            AppUtils4.checkNotNull(type, "Null interface");
            interfaces.add(ComponentKey.of(type));
        }
    }

    /** A component cannot depend on a type that it provides itself. */
    public ComponentBuilder addDependency(HostMarker dependency) {
        AppUtils4.checkNotNull(dependency, "Null dependency");
        if (interfaces.contains(dependency.key)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
        return this;
    }

    public ComponentDefinition build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new ComponentDefinition(name, new HashSet(interfaces), new HashSet(dependencies), mode, kind, factory, extraTypes);
    }
}
