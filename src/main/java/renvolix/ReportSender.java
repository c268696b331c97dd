package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportSender {

    private String appId;
    private String appKey;
    private List<JsonPayload> records;
    private String channel;
    private String sessionId;

    public ReportSender(String appId, String appKey, String channel, List<JsonPayload> records, String sessionId) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.records = records;
        this.sessionId = sessionId;
    }

    private String resolveTarget(String appId, String appKey) {
        String host = ValueReader.getHost(appId, appKey);
        if (TextUtils.isEmpty(host)) {
            Logger3.infoFormatted(StringDecoder.decode(""), StringDecoder.decode(""), appId, appKey);
            return "";
        }
        if (StringDecoder.decode("").equals(appKey)) {
            return StringDecoder.decode("").replace(StringDecoder.decode(""), host);
        } else if (StringDecoder.decode("").equals(appKey)) {
            return StringDecoder.decode("").replace(StringDecoder.decode(""), host);
        } else if (StringDecoder.decode("").equals(appKey)) {
            return StringDecoder.decode("").replace(StringDecoder.decode(""), host);
        } else {
            return "";
        }
    }

    private byte[] toCompressedBytes(UploadRequest2 request) {
        String str;
        String str2;
        try {
            JSONObject json = request.toJson();
            if (json == null) {
                Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return new byte[0];
            }
            return Compressor.compress(json.toString().getBytes(StringDecoder.decode("")));
        } catch (JSONException e) {
            str = StringDecoder.decode("");
            str2 = "";
        } catch (UnsupportedEncodingException e) {
            str = StringDecoder.decode("");
            str2 = "";
        }
        Logger3.warn(str, StringDecoder.decode(str2));
        return new byte[0];
    }

    private JSONArray toJsonArray() {
        JSONArray jSONArray = new JSONArray();
        for (JsonPayload json : records) {
            try {
                jSONArray.put(json.toSignedJson());
            } catch (JSONException e) {
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        return jSONArray;
    }

    // Keeps a local copy of the records unless the cache is already over 5 MB.
    private void saveToCache() {
        if (ExpiryChecker2.isFileTooLarge(SessionInfo2.getAppContext(), StringDecoder.decode(""), 5242880)) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        JSONArray array = toJsonArray();
        String key = KeyUtils.buildKey(appId, appKey, sessionId);
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + key);
        PrefsHelper2.putString(SessionInfo2.getAppContext(), StringDecoder.decode(""), key, array.toString());
    }

    private UploadRequest2 createRequest() {
        return RequestFactory2.create(records, appId, appKey, sessionId, channel);
    }

    public void send() {
        String target = resolveTarget(appId, appKey);
        if (!TextUtils.isEmpty(target) || StringDecoder.decode("").equals(appKey)) {
            if (!(StringDecoder.decode("").equals(appId) || StringDecoder.decode("").equals(appId))) {
                saveToCache();
            }
            UploadRequest2 request = createRequest();
            if (request != null) {
                byte[] bytes = toCompressedBytes(request);
                if (bytes.length == 0) {
                    Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                SendTask2 sendTask = new SendTask2(bytes, target, appId, appKey, sessionId, records);
                TaskQueue.getUploadQueue().enqueue(sendTask);
                return;
            }
            RetryTask retryTask = new RetryTask(records, appId, sessionId, appKey);
            TaskQueue.getRetryQueue().enqueue(retryTask);
            return;
        }
        Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
