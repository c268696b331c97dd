/*
 * Asks the creator status endpoint about one package name, sending the cookie as a header and
 * returning the body as a String.
 */
package com.garrilia.story.creator;

import retrofit2.http.Header;
import renvolix.MethodDescription;
import renvolix.Query;

import retrofit2.Call;

public interface QueryStatus {
    @MethodDescription("/creator/status")
    public Call<String> queryStatus(@Header("Cookie") String cookie, @Query("packageName") String packageName);
}
