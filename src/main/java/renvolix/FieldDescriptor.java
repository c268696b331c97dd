/*
 * Value holder pairing a field name with a map of extra properties; ofName uses the shared empty
 * map. Equality and hash both cover name and properties, so two descriptors match only when both
 * parts are equal.
 */
package renvolix;

import java.util.Collections;
import java.util.Map;

/**
 * Describe a field.
 */
public final class FieldDescriptor {
  /** Field name */
  public final String name;
  /** Extra properties of this field. */
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor ofName(String name) {
    return new FieldDescriptor(name, Collections.EMPTY_MAP);
  }

  @Override
  public final String toString() {
    // Only the property values are printed, not their keys.
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor fd = (FieldDescriptor) o;
    if (!name.equals(fd.name) || !properties.equals(fd.properties)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // For name "a" with no properties the hash is 97 * 31 + 0 = 3007.
    int result = name.hashCode();
    result = result * 31 + properties.hashCode();
    return result;
  }
}
