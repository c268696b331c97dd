/*
 * Declares a Retrofit call that POSTs a string body to a URL given per call, sending two boolean
 * flags as request headers.
 */
package com.garrilia.story.base.net;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface NetService {

    @POST
    Call<String> callNet(
            @Url String version,
            @Body String reqBody,
            @Header("sessionCheck") boolean isCheck,
            @Header("needLogin") boolean needLogin
    );

}
