/*
 * Abstract request body whose contentLength is fixed at -1 and cannot be overridden by subclasses.
 */
package org.syvato.billing.net;

import renvolix.AdUtils;
import renvolix.RequestBody;

public abstract class UnknownLengthBody extends RequestBody {
    static {
        AdUtils.combinePaths("", "");
    }

    @Override
    public final long contentLength() {
        return -1L;
    }
}
