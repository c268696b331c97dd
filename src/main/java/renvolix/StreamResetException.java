/*
 * IOException for a reset stream that keeps the okhttp ErrorCode it was given; its message is
 * built by StringUtils3.concatMessage from that code and the text "stream was reset: ".
 */
package renvolix;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode2) {
        super(StringUtils3.concatMessage(errorCode2, "stream was reset: "));
        this.errorCode = errorCode2;
    }
}
