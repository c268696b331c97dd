/*
 * Exposes three methods to JavaScript in a WebView. cacheClean clears web data on a background
 * task at most once a minute, getInfo turns DeviceInfo7's key-value string into a JSON object, and
 * isPackageInstalled asks AppUtils3 whether a package is present. The bridge keeps the Context it
 * was built with and the time of the last accepted clean, which is its only changing state.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.HashMap;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

/**
 * JavaScript接口类，用于WebView与原生Android代码之间的通信桥接
 * 提供缓存清理、应用安装检测和信息获取功能
 */
public class JsBridge2 {

    /**
     * Wall-clock milliseconds of the last accepted clean; the starting zero lets the first call
     * through.
     */
    private long lastCleanTime = 0; // 上次清理时间
    private Context context;

    public JsBridge2(Context context) {
        this.context = context;
    }

    /**
     * 解析参数字符串为HashMap
     * @param params 参数字符串
     * @return 包含参数键值对的HashMap
     */
    private HashMap<String, String> parseParams(String params) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Only called from getInfo after its empty check, so params is never null here.
        String[] pairs = params.split(StringDecoder.decode(""));

        if (pairs != null) {
            for (String pair : pairs) {
                // 每个key-value对
                String[] keyValues = pair.split(StringDecoder.decode(""));
                // A pair that does not split into exactly two parts, such as a bare key or one
                // ending in the separator (split drops the trailing empty part), is skipped, and a
                // later duplicate key overwrites an earlier one.
                if (keyValues == null || keyValues.length != 2) {
                    continue;
                }
                paramsMap.put(keyValues[0], keyValues[1]);
            }
        }
        return paramsMap;
    }

    /**
     * 清理缓存（JS接口方法）
     */
    @JavascriptInterface
    public void cacheClean() {
        if (context != null) {
            // 防抖：1分钟内只能清理一次
            long currentTime = System.currentTimeMillis();
            // With a last clean at 100,000 ms, calls are ignored until 160,000 ms, while a call at
            // 50,000 ms gives a negative difference and goes through, so setting the clock back
            // never blocks cleaning.
            if (currentTime - lastCleanTime < 60 * 1000 && currentTime - lastCleanTime >= 0) {
                return;
            }
            // The time is stamped before the task is handed off, so the one-minute window starts
            // even if the clean itself fails.
            lastCleanTime = currentTime;
            TaskExecutor3.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    WebDataCleaner.clearWebData(context.getApplicationContext());
                }
            });
        }
    }

    /**
     * 获取信息（JS接口方法）
     * @return JSON格式字符串，失败时返回空字符串
     */
    @JavascriptInterface
    public String getInfo() {
        String mPlatform = DeviceInfo7.getInstance().getPlatform(context);
        // 获取原始信息
        String info = DeviceInfo7.getInstance().getInfoString(context);
        // A null or empty info string returns an empty string, not an empty JSON object.
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        // 参数解析
        HashMap<String, String> paramsMap = parseParams(info);
        try {
            // A key that is absent from the info string gives null, and that field is then left
            // out of the JSON.
            String mPackageName = paramsMap.get(StringDecoder.decode(""));
            String mVersionName = paramsMap.get(StringDecoder.decode(""));
            String mAppId = paramsMap.get(StringDecoder.decode(""));
            String mChannel = paramsMap.get(StringDecoder.decode(""));
            String mSecret = paramsMap.get(StringDecoder.decode(""));
            String mVersionCode = paramsMap.get(StringDecoder.decode(""));
            String mInstallId = paramsMap.get(StringDecoder.decode(""));
            String mOaid = paramsMap.get(StringDecoder.decode(""));
            String mAppName = paramsMap.get(StringDecoder.decode(""));
            String mDeviceId = paramsMap.get(StringDecoder.decode(""));
            String msrcId = paramsMap.get(StringDecoder.decode(""));
            String mLanguage = paramsMap.get(StringDecoder.decode(""));
            String mTimezone = paramsMap.get(StringDecoder.decode(""));
            String mCurrency = paramsMap.get(StringDecoder.decode(""));

            // 构建JSON对象
            JSONObject obj = new JSONObject();
            // Only non-empty values are added, so the JSON carries just the fields the device info
            // supplied, plus the platform when it is known.
            if (!TextUtils.isEmpty(mPlatform)) {
                obj.put(StringDecoder.decode(""), mPlatform);
            }
            if (!TextUtils.isEmpty(mPackageName)) {
                obj.put(StringDecoder.decode(""), mPackageName);
            }
            if (!TextUtils.isEmpty(mVersionName)) {
                obj.put(StringDecoder.decode(""), mVersionName);
            }
            if (!TextUtils.isEmpty(mAppId)) {
                obj.put(StringDecoder.decode(""), mAppId);
            }
            if (!TextUtils.isEmpty(mChannel)) {
                obj.put(StringDecoder.decode(""), mChannel);
            }
            if (!TextUtils.isEmpty(mSecret)) {
                obj.put(StringDecoder.decode(""), mSecret);
            }
            if (!TextUtils.isEmpty(mVersionCode)) {
                obj.put(StringDecoder.decode(""), mVersionCode);
            }
            if (!TextUtils.isEmpty(mInstallId)) {
                obj.put(StringDecoder.decode(""), mInstallId);
            }
            if (!TextUtils.isEmpty(mOaid)) {
                obj.put(StringDecoder.decode(""), mOaid);
            }
            if (!TextUtils.isEmpty(mAppName)) {
                obj.put(StringDecoder.decode(""), mAppName);
            }
            if (!TextUtils.isEmpty(mDeviceId)) {
                obj.put(StringDecoder.decode(""), mDeviceId);
            }
            if (!TextUtils.isEmpty(msrcId)) {
                obj.put(StringDecoder.decode(""), msrcId);
            }
            if (!TextUtils.isEmpty(mLanguage)) {
                obj.put(StringDecoder.decode(""), mLanguage);
            }
            if (!TextUtils.isEmpty(mTimezone)) {
                obj.put(StringDecoder.decode(""), mTimezone);
            }
            if (!TextUtils.isEmpty(mCurrency)) {
                obj.put(StringDecoder.decode(""), mCurrency);
            }
            return obj.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 检查指定包名的应用是否已安装（JS接口方法）
     *
     * @param packageName 要检查的应用包名
     * @return 如果应用已安装返回true，否则返回false
     */
    @JavascriptInterface
    public boolean isPackageInstalled(String packageName) {
        // 参数校验：如果包名为空则直接返回false
        if (!TextUtils.isEmpty(packageName)){
            // Non-empty names are checked with the application context; an empty or null name
            // returns false without a lookup.
            return AppUtils3.isPackageInstalled(context.getApplicationContext(), packageName);
        }
        return false;
    }
}
