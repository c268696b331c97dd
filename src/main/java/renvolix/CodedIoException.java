/*
 * IOException carrying a numeric code and a retryable flag for whoever catches it.
 */
package renvolix;

import java.io.IOException;

public class CodedIoException extends IOException {
    public final boolean retryable;

    public final int code;

    /**
     * ofRuntime and ofIo make retryable errors with codes 1 and 4, and ofMessage makes code 1 with
     * no retry or cause; ofRuntime takes the cause first.
     */
    public static CodedIoException ofRuntime(RuntimeException cause, String str) {
        return new CodedIoException(str, cause, true, 1);
    }

    public static CodedIoException ofIo(String str, Exception cause) {
        return new CodedIoException(str, cause, true, 4);
    }

    public static CodedIoException ofMessage(String str) {
        return new CodedIoException(str, null, false, 1);
    }

    public CodedIoException(String str, Throwable cause, boolean retryable, int code) {
        super(str, cause);
        this.retryable = retryable;
        this.code = code;
    }
}
