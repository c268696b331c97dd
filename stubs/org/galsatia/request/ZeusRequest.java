package org.galsatia.request;

import okhttp3.RequestBody;

/**
 * Stand-in for the zeus network library's request: a POST body (its content type and bytes) that
 * ZeusRequestExecutor sends to the request's server url.
 */
public abstract class ZeusRequest extends RequestBody {

    public abstract String getServerUrl();

    /** The module that sends the request, for the library's logs. */
    public abstract String getModuleName();
}
