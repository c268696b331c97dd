/*
 * Serialized form of a regex that stores just the pattern text and flags; on deserialization
 * readResolve compiles them again and returns a SerializablePattern in place of this object.
 */
package renvolix;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
   private static final long serialVersionUID = 0L;
   public final String regex;
   public final int flags;

   public SerializedPattern(String regex, int flags) {
      this.regex = regex;
      this.flags = flags;
   }

   private final Object readResolve() {
      return new SerializablePattern(Objects.requireNonNull(Pattern.compile(regex, flags)));
   }
}
