/*
 * Wraps a java.lang.Class as a zz1 and o20, answering name and instance queries through small
 * helpers. A static map c pairs 23 listed classes with their list positions, 0 to 22. d uses that
 * position, when the class has one, instead of a plain Class.isInstance test. b and c derive a
 * qualified name and a simple name, returning null for anonymous classes, and in b also for local
 * classes, and treating arrays of primitives separately. equals and hashCode both go through
 * z44.h, so they agree.
 */
package renvolix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class p20 implements zz1, o20 {
    public final Class b;
    public static final Map c;

    static {
        // List order fixes each class's number in c: qb1 is 0, sb1 is 1 and fc1 is 22. Inserting
        // an entry shifts every later number.
        Iterable functionClasses = (Iterable) j50.F(new Class[]{qb1.class, sb1.class, gc1.class, hc1.class, ic1.class,
                jc1.class, kc1.class, lc1.class, mc1.class, nc1.class, rb1.class, tb1.class, ub1.class, vb1.class,
                wb1.class, xb1.class, yb1.class, zb1.class, ac1.class, bc1.class, dc1.class, ec1.class, fc1.class});
        ArrayList pairs = new ArrayList<>(k50.J(functionClasses, 10));
        int index = 0;
        for (Object element : functionClasses) {
            int next = index + 1;
            if (index < 0) {
                j50.I();
                throw null;
            }
            Class functionClass = (Class) element;
            Integer arity = index;
            pairs.add(new rz2(functionClass, arity));
            index = next;
        }
        c = od2.y(pairs);
    }

    public p20(Class jClass) {
        this.b = jClass;
    }

    @Override
    public final Class a() {
        return this.b;
    }

    /**
     * Qualified name. A primitive-component array uses ly2.h's name plus "Array", falling back to
     * "kotlin.Array", so String[] gives "kotlin.Array". Any other class uses ly2.h's name, or else
     * getCanonicalName.
     */
    public final String b() {
        Class cls = this.b;
        if (!cls.isAnonymousClass() && !cls.isLocalClass()) {
            if (cls.isArray()) {
                Class componentType = cls.getComponentType();
                String arrayName = null;
                if (componentType.isPrimitive()) {
                    String primitiveName = ly2.h(componentType.getName());
                    if (primitiveName != null) {
                        arrayName = primitiveName.concat("Array");
                    }
                }
                if (arrayName == null) {
                    return "kotlin.Array";
                }
                return arrayName;
            } else {
                String mappedName = ly2.h(cls.getName());
                if (mappedName == null) {
                    return cls.getCanonicalName();
                }
                return mappedName;
            }
        } else {
            return null;
        }
    }

    /**
     * Simple name. For a local class, the simple name and the enclosing method's or constructor's
     * name plus '$' go to e54.a0. With neither, the name is cut after the index e54.L returns, and
     * -1 keeps it whole. Arrays give ly2.u's name plus "Array" or "Array" itself; other classes
     * give ly2.u's name or getSimpleName.
     */
    public final String c() {
        Class cls = this.b;
        if (cls.isAnonymousClass()) {
            return null;
        } else if (cls.isLocalClass()) {
            String name = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            String separator = "$";
            if (enclosingMethod != null) {
                String prefix = enclosingMethod.getName() + separator;
                return e54.a0(name, prefix, name);
            } else {
                Constructor enclosingConstructor = cls.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    String prefix2 = enclosingConstructor.getName() + separator;
                    return e54.a0(name, prefix2, name);
                } else {
                    int separatorIndex = e54.L(name, '$', 0, 6);
                    if (separatorIndex == -1) {
                        return name;
                    } else {
                        int start = separatorIndex + 1;
                        String tail = name.substring(start, name.length());
                        return tail;
                    }
                }
            }
        } else if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            String arrayName = null;
            if (componentType.isPrimitive()) {
                String primitiveName = ly2.u(componentType.getName());
                if (primitiveName != null) {
                    arrayName = primitiveName.concat("Array");
                }
            }

            if (arrayName == null) {
                return "Array";
            } else {
                return arrayName;
            }
        } else {
            String mappedName = ly2.u(cls.getName());
            if (mappedName == null) {
                return cls.getSimpleName();
            } else {
                return mappedName;
            }
        }
    }

    /**
     * Classes listed in c are checked by ok4.e with their number. Class.isInstance is false for
     * every value when the class is primitive, so a primitive class is first swapped for
     * z44.h(qb3.a(cls)).
     */
    public final boolean d(Object obj) {
        Class cls = this.b;
        Integer arity = (Integer) c.get(cls);

        Class checkedClass;
        if (arity != null) {
            return ok4.e(arity.intValue(), obj);
        } else {
            checkedClass = cls;
            if (cls.isPrimitive()) {
                checkedClass = z44.h(qb3.a(cls));
            }

            return checkedClass.isInstance(obj);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Only another p20 can be equal. The comparison is on z44.h's result for each side rather
        // than on b directly.
        return other instanceof p20 && z44.h(this).equals(z44.h((zz1) other));
    }

    @Override
    public final int hashCode() {
        return z44.h(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.b.toString() + " (Kotlin reflection is not available)";
    }
}
