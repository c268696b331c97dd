/*
 * Serializable wrapper for a compiled regex: writing swaps in a SerializedPattern holding the
 * pattern text and flags, and reading this class directly is refused, so instances are rebuilt
 * only through that proxy.
 */
package renvolix;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SerializablePattern implements Serializable {
    public final Pattern pattern;

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Any stream that names this class itself, not the proxy, fails here.
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        Pattern pattern = this.pattern;
        return new SerializedPattern(Objects.requireNonNull(pattern.pattern()), pattern.flags());
    }

    /**
     * The whole input must match, e.g. "a+" matches "aaa" but not "aab".
     */
    public final boolean matches2(CharSequence charSequence) {
        return this.pattern.matcher(charSequence).matches();
    }

    public final String replaceAll2(String input, String replacement) {
        String result = this.pattern.matcher(input).replaceAll(replacement);
        return result;
    }

    @Override
    public final String toString() {
        String text = this.pattern.toString();
        return text;
    }

    public SerializablePattern(Pattern pattern) {
        this.pattern = pattern;
    }

    public SerializablePattern(String string) {
        this(Pattern.compile(string));
    }
}
