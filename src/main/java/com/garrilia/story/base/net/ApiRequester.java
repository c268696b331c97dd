package com.garrilia.story.base.net;

import com.garrilia.story.android.StringDecoder;

import retrofit2.Call;
import renvolix.AppContext2;
import renvolix.RemoteConfigKeys;
import renvolix.RequestBuilder2;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequester {
    public static final ApiRequester instance = new ApiRequester();

    private ApiRequester() {}

    public final Call<String> requestDefault() {
        final JSONObject request = new JSONObject();
        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }
    public final Call<String> requestByIndex(int index) {
        try {
            final JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(""), index);
            final String url = StringDecoder.decode("");
            String json = request.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
            return send(url, json, false, false);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public final Call<String> requestPage(int page, int pageSize) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), page);
        request.put(StringDecoder.decode(""), pageSize);
        request.put(StringDecoder.decode(""), 8);
        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestRange(int offset, int size, int filterType) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), offset);
        request.put(StringDecoder.decode(""), size);
        request.put(StringDecoder.decode(""), filterType);
        request.put(StringDecoder.decode(""), 8);
        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestDetail(int id, int page, int filterType, int start, int length, long timestamp, String keyword) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), page);
        request.put(StringDecoder.decode(""), id);
        request.put(StringDecoder.decode(""), filterType);
        request.put(StringDecoder.decode(""), 8);

        // Conditional insertion based on filterType
        switch (filterType) {
            case 1:
                request.put(StringDecoder.decode(""), start);
                request.put(StringDecoder.decode(""), length);
                break;
            case 2:
                request.put(StringDecoder.decode(""), timestamp);
                break;
            case 3:
                request.put(StringDecoder.decode(""), keyword);
                break;
        }
        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestIds(int id, int type, int filterType, int page, Long[] ids) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ids, StringDecoder.decode(""));
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), id);
        request.put(StringDecoder.decode(""), type);
        request.put(StringDecoder.decode(""), filterType);
        request.put(StringDecoder.decode(""), page);
        final JSONArray idArray = new JSONArray();
        for (Long value : ids) {
            idArray.put(value);
        }
        request.put(StringDecoder.decode(""), idArray);
        request.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestTimed(int offset, int limit, long timestamp) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), offset);
        request.put(StringDecoder.decode(""), limit);
        request.put(StringDecoder.decode(""), timestamp);
        request.put(StringDecoder.decode(""), 8);
        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestNamed(int offset, int limit, String name, long timestamp) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));

        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), offset);
        request.put(StringDecoder.decode(""), limit);
        request.put(StringDecoder.decode(""), name);
        request.put(StringDecoder.decode(""), timestamp);
        request.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestByTime(long timestamp) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), timestamp);

        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestTimeRange(long start, long end) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), start);
        request.put(StringDecoder.decode(""), end);

        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, true);
    }

    public final Call<String> requestById(Long id) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), id);
        request.put(StringDecoder.decode(""), 8);
        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestByKey(String key) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), key);

        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestKeyCount(String key, int count) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), key);
        request.put(StringDecoder.decode(""), count);
        request.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestBatch(JSONArray items, JSONObject keywords, JSONObject rangeStart,
                                              final JSONObject rangeEnd) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keywords, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rangeStart, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rangeEnd, StringDecoder.decode(""));

        final JSONObject body = new JSONObject();
        body.put(StringDecoder.decode(""), items);
        body.put(StringDecoder.decode(""), 3);
        body.put(StringDecoder.decode(""), keywords);
        body.put(StringDecoder.decode(""), rangeStart);
        body.put(StringDecoder.decode(""), rangeEnd);

        final String path = StringDecoder.decode("");
        final String payload = body.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(payload, StringDecoder.decode(""));
        return send(path, payload, false, false);
    }

    public final Call<String> requestComposite(JSONObject requestId, JSONObject config, JSONObject filter,
                                                  JSONArray options, String tag, int index) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(""));

        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), requestId);
        payload.put(StringDecoder.decode(""), config);
        payload.put(StringDecoder.decode(""), filter);
        payload.put(StringDecoder.decode(""), options);
        payload.put(StringDecoder.decode(""), 8);
        payload.put(StringDecoder.decode(""), tag);
        payload.put(StringDecoder.decode(""), index);

        final String endpoint = StringDecoder.decode("");
        final String encoded = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encoded, StringDecoder.decode(""));
        return send(endpoint, encoded, true, false);
    }

    public final Call<String> requestCountOf(int category) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), category);

        final String path = StringDecoder.decode("");
        final String requestBody = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestBody, StringDecoder.decode(""));
        return send(path, requestBody, false, false);
    }

    public final Call<String> requestPageSized(int page, int pageSize) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), page);
        payload.put(StringDecoder.decode(""), pageSize);
        payload.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        final String json = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestSlice(int start, int length, int type) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), start);
        payload.put(StringDecoder.decode(""), length);
        payload.put(StringDecoder.decode(""), type);
        payload.put(StringDecoder.decode(""), 8);

        final String path = StringDecoder.decode("");
        final String data = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, StringDecoder.decode(""));
        return send(path, data, true, false);
    }

    public final Call<String> requestTimedSlice(int start, int length, long startTime) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), start);
        payload.put(StringDecoder.decode(""), length);
        payload.put(StringDecoder.decode(""), startTime);
        payload.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        final String json = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestTimeWindow(long start) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), 5);
        request.put(StringDecoder.decode(""), start);
        request.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        final String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, true);
    }

    public final Call<String> requestLatestById(Long id) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), id);

        final String url = StringDecoder.decode("");
        final String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json,StringDecoder.decode(""));
        return send(url, json, true, true);
    }

    public final Call<String> requestLatestByKey(String key) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));

        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), key);

        final String url = StringDecoder.decode("");
        final String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json,StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestStatus(int status) {
        try {
            final JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), status);
            payload.put(StringDecoder.decode(""), 8);

            final String url = StringDecoder.decode("");
            final String body = payload.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, StringDecoder.decode(""));
            return send(url, body, false, false);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public final Call<String> requestRangeSized(int start, int size) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), start);
        request.put(StringDecoder.decode(""), size);
        request.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        final String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestRangeTimed(int offset, int limit, long timestamp) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), offset);
        request.put(StringDecoder.decode(""), limit);
        request.put(StringDecoder.decode(""), timestamp);
        request.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        final String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestTimeSpan(long startTime) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), 5);
        request.put(StringDecoder.decode(""), startTime);
        request.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        final String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, true);
    }

    public final Call<String> requestSince(Long id) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), id);

        final String url = StringDecoder.decode("");
        final String json = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, true);
    }

    public final Call<String> requestSearch(String keyword) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyword, StringDecoder.decode(""));
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), keyword);

        final String url = StringDecoder.decode("");
        final String json = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestTyped(int type) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), 8);
        payload.put(StringDecoder.decode(""), 10);
        payload.put(StringDecoder.decode(""), type);

        final String url = StringDecoder.decode("");
        final String json = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, false, false);
    }

    public final Call<String> requestSized(int page, int pageSize) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), page);
        payload.put(StringDecoder.decode(""), pageSize);
        payload.put(StringDecoder.decode(""), 8);

        final String url = StringDecoder.decode("");
        final String json = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(url, json, true, false);
    }

    public final Call<String> requestWindow(int items, int side, long timestamp) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), timestamp);
        payload.put(StringDecoder.decode(""), items);
        payload.put(StringDecoder.decode(""), side);

        final String path = StringDecoder.decode("");
        final String body = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, StringDecoder.decode(""));
        return send(path, body, false, false);
    }

    public final Call<String> requestSinceTime(long timestamp) throws JSONException {
        final JSONObject payload = new JSONObject();
        payload.put(StringDecoder.decode(""), timestamp);
        payload.put(StringDecoder.decode(""), 8);

        final String path = StringDecoder.decode("");
        final String body = payload.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, StringDecoder.decode(""));
        return send(path, body, false, false);
    }

    public final okhttp3.Call buildRequest(String body) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, StringDecoder.decode(""));

        RequestBuilder2 builder = new RequestBuilder2(AppContext2.getContext(), 31200);
        Request request = new Request.Builder().url(
                RemoteConfigKeys.getTertiaryValue()).post(
                        RequestBody.Companion.create(
                                MediaType.get(StringDecoder.decode("")),
                                builder.buildRequest(null, null, body, null)
                                )).build();

        return new OkHttpClient().newCall(request);
    }

    public final Call<String> requestPaged(int page, int pageSize) throws JSONException {
        final JSONObject requestParams = new JSONObject();
        requestParams.put(StringDecoder.decode(""), page);
        requestParams.put(StringDecoder.decode(""), pageSize);
        requestParams.put(StringDecoder.decode(""), 8);
        final String endpoint = StringDecoder.decode("");
        final String jsonBody = requestParams.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonBody, StringDecoder.decode(""));
        return send(endpoint, jsonBody, true, true);
    }

    public final Call<String> requestPagedTimed(int page, int size, long timestamp) throws JSONException {
        final JSONObject body = new JSONObject();
        body.put(StringDecoder.decode(""), timestamp);
        body.put(StringDecoder.decode(""), page);
        body.put(StringDecoder.decode(""), size);
        final String endpoint = StringDecoder.decode("");
        final String json = body.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(""));
        return send(endpoint, json, false, false);
    }

    public final Call<String> requestTypedPaged(int typeId, int startIndex) throws JSONException {
        final JSONObject request = new JSONObject();
        request.put(StringDecoder.decode(""), 8);
        request.put(StringDecoder.decode(""), 10);
        request.put(StringDecoder.decode(""), typeId);
        request.put(StringDecoder.decode(""), new JSONArray().put(5));
        request.put(StringDecoder.decode(""), 1);
        request.put(StringDecoder.decode(""), startIndex);

        final String endpoint = StringDecoder.decode("");
        final String payload = request.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(payload, StringDecoder.decode(""));
        return send(endpoint, payload, false, false);
    }

    private final Call<String> send(final String url, final String json, final boolean flag, final boolean extraFlag) {
        return NetClient.lazyInstance.getValue().api.callNet(url, json, flag, extraFlag);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
