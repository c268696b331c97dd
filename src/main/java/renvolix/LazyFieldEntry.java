/*
 * Map entry view over a wrapped entry whose values are LazyField objects. Reads resolve the lazy
 * value, and writes accept only MessageLite.
 */
package renvolix;

import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

import java.util.Map;

/**
 * {@link Map.Entry} that unwraps {@link LazyField} values.
 */
public final class LazyFieldEntry implements Map.Entry {

  /**
   * Must be assigned before any accessor runs, because every method dereferences it.
   */
  public Map.Entry entry;

  public Object getKey() {
    return this.entry.getKey();
  }

  public Object getValue() {
    LazyField field = (LazyField) this.entry.getValue();
    // A null stored value reads as null; a non-LazyField value fails the cast.
    if (field == null) {
      return null;
    }
    return field.getValue();
  }

  public Object setValue(Object value) {
    // Other values are logged and rejected by returning null, and the entry is left unchanged.
    if (!(value instanceof MessageLite)) {
      ProtoLogger.log("LazyField now only used for MessageSet, "
        + "and the value of MessageSet must be an instance of MessageLite");
      return null;
    }
    return ((LazyField) this.entry.getValue()).setValue((MessageLite) value);
  }
}
