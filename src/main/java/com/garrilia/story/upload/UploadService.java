package com.garrilia.story.upload;

import android.os.Handler;
import android.os.Looper;

import com.garrilia.story.creator.UploadFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import renvolix.RemoteConfigKeys;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A user's template upload (ExportTemplateActivity): its cover, preview video, package, name and
 * clip config go to the creator server's template create (UploadFile; the server that the creator status asks).
 * The outcome goes to onResult on the main thread: 0 done, 2 the network failed, 1 else.
 */
public final class UploadService {

    private UploadService() {
    }

    /** Runs on the caller's (IO) thread; cookie is the session header, left out when null (defaults flag 128). */
    public static Object uploadTemplate(String coverPath, String videoPath, String packagePath, String name, String clipConfig,
                                        int type, Function1<? super Integer, Unit> onResult, String cookie,
                                        Continuation<? super Unit> continuation, int defaults, Object unused) {
        int result;
        try {
            TreeMap<String, RequestBody> fields = new TreeMap<>();
            fields.put("name", RequestBody.create(MediaType.parse("text/plain"), name));
            fields.put("type", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(type)));
            fields.put("config", RequestBody.create(MediaType.parse("application/json"), clipConfig));
            List<MultipartBody.Part> files = new ArrayList<>();
            files.add(filePart("cover", coverPath));
            files.add(filePart("video", videoPath));
            files.add(filePart("package", packagePath));
            UploadFile api = new Retrofit.Builder().baseUrl(RemoteConfigKeys.getSecondaryValue())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(UploadFile.class);
            result = api.upload(cookie, fields, files).execute().isSuccessful() ? 0 : 1;
        } catch (IOException e) {
            result = 2;
        } catch (RuntimeException e) {
            result = 1;
        }
        int outcome = result;
        new Handler(Looper.getMainLooper()).post(() -> onResult.invoke(outcome));
        return Unit.INSTANCE;
    }

    private static MultipartBody.Part filePart(String field, String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(field, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }
}
