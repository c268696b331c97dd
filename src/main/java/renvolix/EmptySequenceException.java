/*
 * A NoSuchElementException subtype that carries only the given message.
 */
package renvolix;

import java.util.NoSuchElementException;

public final class EmptySequenceException extends NoSuchElementException {
    public EmptySequenceException(String str) {
        super(str);
    }
}
