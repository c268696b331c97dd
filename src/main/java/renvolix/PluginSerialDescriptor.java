/*
 * Serial descriptor built in two phases: the constructor sizes its arrays for a fixed element
 * count with placeholder names, then addElement fills slots in order and builds the name-to-index
 * map when the last slot is filled. Child descriptors, parameter descriptors and the hash code
 * come from three lazies made through rx4.v with the PUBLICATION mode. They are read on demand by
 * g, equals and hashCode.
 */
package renvolix;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PluginSerialDescriptor implements xo3, kw {
    public final String serialName;
    public final td1 serializer;
    public final int elementCount;
    /**
     * Index of the last element added; it starts at -1 so the first addElement writes slot 0.
     */
    public int lastIndex;
    public final String[] elementNames;
    public final List[] elementAnnotations;
    public final boolean[] optionalFlags;
    public Object nameToIndex;
    public final Object childSerializers;
    public final Object parameterDescriptors;
    public final Object hashCodeValue;

    public PluginSerialDescriptor(String str, td1 serializer, int i) {
        this.serialName = str;
        this.serializer = serializer;
        this.elementCount = i;
        this.lastIndex = -1;
        String[] strArr = new String[i];
        for (int i7 = 0; i7 < i; i7++) {
            // Slots not yet filled by addElement read as this placeholder rather than null.
            strArr[i7] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        int count = this.elementCount;
        this.elementAnnotations = new List[count];
        this.optionalFlags = new boolean[count];
        // Replaced by a HashMap only after the final element is added; until then a and c query
        // this initial value.
        this.nameToIndex = fw0.b;
        x33 childSerializersInit = new x33(this, 1);
        u22 lazyMode = u22.PUBLICATION;
        this.childSerializers = rx4.v(lazyMode, childSerializersInit);
        this.parameterDescriptors = rx4.v(lazyMode, new x33(this, 2));
        this.hashCodeValue = rx4.v(lazyMode, new x33(this, 0));
    }

    @Override
    public final Set a() {
        return ((Map) this.nameToIndex).keySet();
    }

    @Override
    public final boolean b() {
        return false;
    }

    // Returns -3 when no element has the given name
    @Override
    public final int c(String str) {
        Integer num = (Integer) ((Map) this.nameToIndex).get(str);
        if (num != null) {
            return num.intValue();
        }
        return -3;
    }

    @Override
    public final int d() {
        return this.elementCount;
    }

    @Override
    public final String e(int i) {
        // No check against lastIndex, so an unfilled slot returns the placeholder and an index of
        // elementCount or more throws ArrayIndexOutOfBoundsException.
        return this.elementNames[i];
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another PluginSerialDescriptor with the same serial name, equal
        // parameter-descriptor arrays, the same element count and matching child names and kinds
        // at each index; element names, optional flags and annotations are not compared.
        if (this != obj) {
            if (obj instanceof PluginSerialDescriptor) {
                xo3 other = (xo3) obj;
                String otherName = other.h();
                if (this.serialName.equals(otherName)) {
                    PluginSerialDescriptor pluginSerialDescriptor = (PluginSerialDescriptor) obj;
                    if (Arrays.equals((xo3[]) ((kotlin.Lazy) this.parameterDescriptors).getValue(), (xo3[]) ((kotlin.Lazy) pluginSerialDescriptor.parameterDescriptors).getValue())) {
                        int otherCount = other.d();
                        int count = this.elementCount;
                        if (count == otherCount) {
                            for (int i7 = 0; i7 < count; i7++) {
                                // Children are compared by h and getKind through pv1.j, not by
                                // full descriptor equality.
                                if (!pv1.j(g(i7).h(), other.g(i7).h()) || !pv1.j(g(i7).getKind(), other.g(i7).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final List f(int i) {
        List list = this.elementAnnotations[i];
        // Slots with no annotations hold null and read as ew0.b.
        return list == null ? ew0.b : list;
    }

    @Override
    public xo3 g(int i) {
        // The first call forces the child-serializer lazy; the result is the descriptor of element
        // i's serializer.
        return ((o02[]) ((kotlin.Lazy) this.childSerializers).getValue())[i].getDescriptor();
    }

    @Override
    public final List getAnnotations() {
        return ew0.b;
    }

    @Override
    public o15 getKind() {
        return o54.t;
    }

    @Override
    public final String h() {
        return this.serialName;
    }

    @Override
    public int hashCode() {
        // Taken from the hash lazy, so it is computed on first use and then reused.
        return ((Number) ((kotlin.Lazy) this.hashCodeValue).getValue()).intValue();
    }

    @Override
    public final boolean i(int i) {
        return this.optionalFlags[i];
    }

    @Override
    public boolean isInline() {
        return false;
    }

    /**
     * Call exactly elementCount times, in element order: one more call writes past the arrays and
     * throws ArrayIndexOutOfBoundsException, and with fewer calls the name map is never built. The
     * new slot's annotations are reset to null.
     */
    public final void addElement(String str, boolean z) {
        int i = this.lastIndex + 1;
        this.lastIndex = i;
        String[] strArr = this.elementNames;
        strArr[i] = str;
        this.optionalFlags[i] = z;
        this.elementAnnotations[i] = null;
        // Once the last element is added, build the name-to-index lookup
        if (i == this.elementCount - 1) {
            HashMap hashMap = new HashMap();
            int length = strArr.length;
            // On duplicate names the later index wins, because each put overwrites the last; names
            // a, b, a map a to 2.
            for (int i7 = 0; i7 < length; i7++) {
                hashMap.put(strArr[i7], Integer.valueOf(i7));
            }
            this.nameToIndex = hashMap;
        }
    }

    @Override
    public String toString() {
        // Renders the serial name and an opening parenthesis, then elements 0 to count-1 joined
        // with a comma and space through z0 with tag 2, then a closing parenthesis.
        return i50.a0(gy2.a0(0, this.elementCount), ", ", this.serialName.concat("("), ")", new z0(this, 2), 24);
    }
}
