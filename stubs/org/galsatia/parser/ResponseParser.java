package org.galsatia.parser;

import org.galsatia.ParseResult;

/** Stand-in for the zeus network library's parser: reads a successful HTTP response into a result. */
public abstract class ResponseParser<T> {

    public abstract ParseResult<T> parser(okhttp3.Response response);
}
