package org.galvalor.stark.core.request.callback;

import java.util.Map;

import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.ad.model.AdResponse;

/** Hears an own-network ad request's answer: each asked slot's response, or why none came. */
public interface RequestCallback {
    void onFail(AdErrorCode errorCode);

    void onSuccess(Map<String, AdResponse> adResponseMap);
}
