package org.n.account.core.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import renvolix.BindInfoLoader;
import renvolix.AddressInfo;
import renvolix.StreamUtils;
import renvolix.University;
import renvolix.MapResponseParser;
import renvolix.HttpRequest;
import renvolix.NetworkComponent;
import renvolix.RequestFactory3;
import renvolix.AdCallback3;
import renvolix.SignRequestInterceptor;
import renvolix.SignedRequestInterceptor;
import renvolix.UserLoader;
import renvolix.UserResponseParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.data.DbProvider;
import renvolix.AccountConfig;
import renvolix.MediaUtils;
import com.garrilia.story.android.StringDecoder;

public class UserRepository {
    Context context;

    public UserRepository(Context context) {
        this.context = context;
    }

    public static User queryUser(Context context) {
        Cursor cursor = context.getContentResolver().query(
                DbProvider.buildUri(context, 1),
                null,
                StringDecoder.decode(""),
                null,
                null
        );
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return readUser(cursor);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(cursor);
        }
    }

    private static User readUser(Cursor cursor) {
        User user = new User();
        user.userId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.avatarUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.signature = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.birthday = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.region = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.company = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.language = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.nickname = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.school = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.score = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        user.level = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));

        String tagsJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        if (!TextUtils.isEmpty(tagsJson)) {
            JSONArray array = null;
            try {
                array = new JSONArray(tagsJson);
            } catch (Exception e) {
            }
            if (array != null) {
                int n = array.length();
                user.tags = new ArrayList<String>(n);
                for (int i = 0; i < n; i++) {
                    user.tags.add(array.optString(i));
                }
            }
        }

        String bindInfosJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        if (!TextUtils.isEmpty(bindInfosJson)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(bindInfosJson);
            } catch (JSONException e) {
            }
            if (jsonObject != null) {
                Iterator<String> keys = jsonObject.keys();
                user.bindInfos = new HashMap<String, BindInfo>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    BindInfo info = BindInfo.fromJson(jsonObject.optJSONObject(key));
                    user.bindInfos.put(key, info);
                }
            }
        }

        String address = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.address = AddressInfo.fromJson(address);

        String education = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.education = University.fromJson(education);

        return user;
    }

    public static void deactivateUser(Context context) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), 0);
        context.getContentResolver().update(
                DbProvider.buildUri(context, 1),
                values,
                StringDecoder.decode(""),
                null);
    }

    public static void deleteUser(Context context) {
        context.getContentResolver().delete(
                DbProvider.buildUri(context, 1),
                null,
                null);
    }

    public void fetchBindInfo(int platform, AdCallback3<BindInfo> callback) {
        HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = RequestFactory3.getBindInfoUrl(context);
        request.method = 17;
        request.body = RequestFactory3.buildBaseRequest(context, platform);
        request.callback = callback;
        request.resolver = new BindInfoLoader(context);
        request.addConverter(new SignRequestInterceptor(context));
        ((NetworkComponent) request.owner).execute();
    }

    public void submitBindInfo(
            int platform,
            String openId,
            String token,
            String nickname,
            String avatarUrl,
            String unionId,
            String gender,
            AdCallback3<BindInfo> callback
    ) {
        submitBindInfoOption(
                platform, openId, token, nickname, avatarUrl, unionId, gender, false, callback);
    }

    boolean succeeded;

    public void submitBindInfoOption(
            int platform,
            String openId,
            String token,
            String nickname,
            String avatarUrl,
            String unionId,
            String gender,
            boolean useExpire,
            AdCallback3<BindInfo> callback
    ) {
        HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = RequestFactory3.getBindUrl(context);
        request.method = 17;
        request.body = RequestFactory3.buildFullRequest(context, platform, openId, token, nickname,
                        avatarUrl, unionId, gender, useExpire);
        request.callback = callback;
        request.resolver = new BindInfoLoader(context);
        request.addConverter(new SignRequestInterceptor(context));
        ((NetworkComponent) request.owner).execute();
    }

    public void fetchCurrentUser(final AdCallback3<User> callback) {
        succeeded = false;
        if (null != MediaUtils.getHolder().fourth) {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(
                    67244405,
                    params);
        }
        try {
            User user = queryUser(context);
            if (null != user) {
                if (null != callback) callback.onSuccess(user);
                succeeded = true;
                if (null != MediaUtils.getHolder().fourth) {
                    Bundle params = new Bundle();
                    params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(
                            67244405,
                            params);
                }
            }
        } catch (Exception ignored) {
        }
        final HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = RequestFactory3.getUserInfoUrl(context);
        request.method = 17;
        request.body = RequestFactory3.buildEmptyRequest(context);
        request.callback = new AdCallback3<User>() {
                    @Override
                    public void onStart() {
                        // A cached user was already delivered, so the start is not reported.
                        if (!succeeded) {
                            if (null != callback) callback.onStart();
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        if (null != callback) callback.onError(errCode, msg);
                    }

                    @Override
                    public void onSuccess(User data) {
                        if (null != callback) callback.onSuccess(data);
                    }

                    @Override
                    public void onFinish() {
                        if (null != callback) callback.onFinish();
                    }
                };
        request.resolver = new UserResponseParser(context);
        request.addConverter(new SignRequestInterceptor(context));
        ((NetworkComponent) request.owner).execute();
    }

    public void uploadFile(
            File file,
            String fileName,
            AdCallback3<Map<String, String>> callback
    ) throws Exception {
        if (null != MediaUtils.getHolder().fourth) {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            params.putString(StringDecoder.decode(""), fileName);
            ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(
                    67244405,
                    params);
        }
        HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = RequestFactory3.getUploadUrl(context);
        request.method = 17;
        request.body = RequestFactory3.buildUploadRequest(context, fileName, file);
        request.callback = callback;
        request.resolver = new MapResponseParser(context);
        request.addConverter(new SignedRequestInterceptor(context));
        ((NetworkComponent) request.owner).execute();
    }

    public void postData(
            Map<String, String> params,
            AdCallback3<String> callback
    ) {
        HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = RequestFactory3.getPostUrl(context);
        request.method = 17;
        request.body = RequestFactory3.buildMapRequest(context, params);
        request.callback = callback;
        request.resolver = new UserLoader(context);
        request.addConverter(new SignRequestInterceptor(context));
        ((NetworkComponent) request.owner).execute();
    }
}
