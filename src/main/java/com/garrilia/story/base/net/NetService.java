package com.garrilia.story.base.net;

import renvolix.dn4;
import renvolix.ej1;
import renvolix.er;
import renvolix.iz2;

import retrofit2.Call;

public interface NetService {

    /**
     * Both booleans are passed under the names sessionCheck and needLogin, and the response comes
     * back as a plain string.
     */
    @iz2
    Call<String> callNet(
            @dn4 String version,
            @er String reqBody,
            @ej1("sessionCheck") boolean isCheck,
            @ej1("needLogin") boolean needLogin
    );

}
