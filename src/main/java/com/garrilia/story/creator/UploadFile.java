/*
 * Declares a multipart POST that creates a template, sending the cookie as a header, named parts
 * from the map and file parts from the list.
 */
package com.garrilia.story.creator;

import com.garrilia.story.base.net.NetData;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;

public interface UploadFile {
    @POST("/cut/v4/ugc/template/create")
    @Multipart
    public Call<NetData<Object>> upload(@Header("Cookie") String cookie, @PartMap TreeMap<String, RequestBody> partMap, @Part List<MultipartBody.Part> parts);
}
