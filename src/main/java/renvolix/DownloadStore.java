package renvolix;

import android.content.Context;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class DownloadStore {

    public static String prefsName(String key) {
        return key + StringDecoder.decode("");
    }

    public static void saveInfo(Context ctx, DownloadInfo2 info) {
        // 分别针对key存数据
        String key = prefsName(info.key);
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), info.key);
        data.putString(StringDecoder.decode(""), info.url);
        data.putString(StringDecoder.decode(""), info.notes);
        data.putString(StringDecoder.decode(""), info.signature);
        data.putString(StringDecoder.decode(""), info.title);
        data.putString(StringDecoder.decode(""), info.packageName);
        data.putString(StringDecoder.decode(""), info.description);
        data.putString(StringDecoder.decode(""), info.filePath);
        data.putString(StringDecoder.decode(""), info.downloadDir);
        data.putString(StringDecoder.decode(""), info.checksum);
        data.putString(StringDecoder.decode(""), info.extras);
        data.putString(StringDecoder.decode(""), info.mimeType);
        data.putString(StringDecoder.decode(""), info.cookie);
        data.putString(StringDecoder.decode(""), info.referer);
        data.putString(StringDecoder.decode(""), info.userAgent);
        data.putString(StringDecoder.decode(""), info.contentType);
        data.putString(StringDecoder.decode(""), computeSignature(info));
        data.putInt(StringDecoder.decode(""), info.status);
        data.putInt(StringDecoder.decode(""), info.retryCount);
        data.putInt(StringDecoder.decode(""), info.errorCode);
        data.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        PrefsHelper3.putBundle(ctx, key, data);
    }

    public static String getStringValue(Context ctx, String key) {
        String stringKey = prefsName(key);
        return PrefsHelper3.getString(ctx, stringKey, StringDecoder.decode(""), (String) null);
    }

    public static int getIntValue(Context ctx, String key) {
        String stringKey = prefsName(key);
        return PrefsHelper3.getInt(ctx, stringKey, StringDecoder.decode(""), Integer.MIN_VALUE);
    }

    public static int getIntOrMinusOne(Context ctx, String key) {
        String stringKey = prefsName(key);
        return PrefsHelper3.getInt(ctx, stringKey, StringDecoder.decode(""), -1);
    }

    public static long getLongValue(Context ctx, String key) {
        String stringKey = prefsName(key);
        return PrefsHelper3.getLong(ctx, stringKey, StringDecoder.decode(""), -1L);
    }

    public static void putCurrentTime(Context ctx, String key) {
        String stringKey = prefsName(key);
        PrefsHelper3.putLong(ctx, stringKey, StringDecoder.decode(""), System.currentTimeMillis());
    }

    public static void removeInfo(Context ctx, String key) {
        String name = prefsName(key);
        try {
            PrefsHelper3.clear(ctx, name);
        } catch (Exception e) {
            ctx.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public static String computeSignature(DownloadInfo2 info) {
        StringBuilder sb = new StringBuilder();
        sb.append(info.url);
        sb.append(info.status);
        sb.append(info.errorCode);
        sb.append(info.notes);
        sb.append(info.signature);
        sb.append(info.title);
        sb.append(info.packageName);
        sb.append(info.filePath);
        sb.append(info.checksum);
        sb.append(info.extras);
        sb.append(info.mimeType);
        sb.append(info.cookie);
        sb.append(info.referer);
        sb.append(info.userAgent);
        sb.append(info.contentType);

        byte[] digest = DigestUtils2.digestBytes(StringDecoder.decode(""), sb.toString().getBytes());
        return HexUtils2.toHex(digest);
    }

    /**
     * 针对key提取数据
     */
    public static DownloadInfo2 loadInfo(Context ctx, String key) {
        final String prefsName = prefsName(key);
        Map<String, ?> map = null;
        try {
            map = PrefsHelper3.getAll(ctx, prefsName);
        } catch (Exception e) {
            map = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getAll();
        }
        if (map == null) {
            map = new HashMap<String, Object>();
        }

        Integer valInt = (Integer) map.get(StringDecoder.decode(""));
        final int status = valInt != null ? valInt.intValue() : Integer.MIN_VALUE;

        String _url = (String) map.get(StringDecoder.decode(""));
        final String url = _url != null ? _url : "";
        valInt = (Integer) map.get(StringDecoder.decode(""));
        final int errorCode = valInt != null ? valInt.intValue() : -1;

        String _packageName = (String) map.get(StringDecoder.decode(""));
        final String packageName = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String title = _packageName != null ? _packageName : "";

        valInt = (Integer) map.get(StringDecoder.decode(""));
        final int retryCount = valInt != null ? valInt.intValue() : -1;

        _packageName = (String) map.get(StringDecoder.decode(""));
        final String description = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String mimeType = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String extras = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String filePath = _packageName != null ? _packageName : "";

        _packageName = (String) map.get(StringDecoder.decode(""));
        final String signature = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String notes = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String checksum = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String downloadDir = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String referer = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String cookie = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String contentType = _packageName != null ? _packageName : "";
        _packageName = (String) map.get(StringDecoder.decode(""));
        final String userAgent = _packageName != null ? _packageName : "";

        Long _valLong = (Long) map.get(StringDecoder.decode(""));
        final long createTime = _valLong != null ? _valLong.longValue() : 0L;

        DownloadInfo2 info = new DownloadInfo2(key, url, status, mimeType, errorCode, title,
                description, packageName, notes, filePath, downloadDir, checksum, extras,
                cookie, referer, userAgent, contentType, signature, retryCount,
                createTime);
        return info;
    }

}
