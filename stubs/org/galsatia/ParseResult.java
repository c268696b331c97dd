package org.galsatia;

/** Stand-in for the zeus network library's parse result: what a ResponseParser read, or null. */
public class ParseResult<T> {
    public final T result;

    public ParseResult(T result) {
        this.result = result;
    }
}
