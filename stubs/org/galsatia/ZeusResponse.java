package org.galsatia;

/**
 * Stand-in for the zeus network library's response: errorCode 0 with the parsed result, or
 * ZeusRequestExecutor.ERROR_NETWORK (-1) when the request could not be sent or read, or
 * ZeusRequestExecutor.ERROR_HTTP (-2) when the server answered with a failure status.
 */
public class ZeusResponse<T> {
    public int errorCode;
    public T result;

    public ZeusResponse(int errorCode, T result) {
        this.errorCode = errorCode;
        this.result = result;
    }
}
