/*
 * Wraps any throwable as an IOException whose message reads "Unexpected <simple class name>:
 * <message>", keeping the original as the cause.
 */
package renvolix;

import java.io.IOException;

public final class WrappedIOException extends IOException {
   public WrappedIOException(Throwable throwable) {
      // The capacity hint adds 13 for the fixed text: "Unexpected " is 11 and ": " is 2. A null
      // message is appended as "null".
      super((new StringBuilder(

              CommonUtils6.lengthOf(
                      throwable.getClass().getSimpleName().length() + 13, throwable.getMessage()
              )
      )).append("Unexpected ").append(throwable.getClass().getSimpleName()).append(": ").append(throwable.getMessage()).toString(),
              throwable
      );
   }
}
