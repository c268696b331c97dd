package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchSender {
    private String category;
    private String appId;
    private String batchId;
    private String channel;
    private List<JsonItem> events;

    public BatchSender(String category, String appId, String channel, List<JsonItem> events, String batchId){
        this.category = category;
        this.appId = appId;
        this.channel = channel;
        this.events = events;
        this.batchId = batchId;
    }

    /**
     * 根据分类和 appId 解析上报地址
     */
    private String resolveUrl(String category, String appId){
        String label = ConfigAccessor.getLabel(category, appId);
        if (TextUtils.isEmpty(label)){
            Logger2.printf(StringDecoder.decode(""), StringDecoder.decode(""), category, appId);
            return "";
        }

        String url = "";
        if (StringDecoder.decode("").equals(appId)){
            url = StringDecoder.decode("");
        }else if (StringDecoder.decode("").equals(appId)){
            url = StringDecoder.decode("");
        }else if (StringDecoder.decode("").equals(appId)){
            url = StringDecoder.decode("");
        }else {
            return "";
        }

        return url.replace(StringDecoder.decode(""), label);
    }

    private byte[] encodePayload(ReportRequest requestObj){
        try {
            JSONObject reportJson = requestObj.toJson();
            if (reportJson == null){
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return new byte[0];
            }else {
                return FileUtils.deflate(reportJson.toString().getBytes(StringDecoder.decode("")));
            }
        } catch (JSONException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return new byte[0];
    }

    private JSONArray eventsToJson(){
        JSONArray array = new JSONArray();
        for (JsonItem item : events){
            JSONObject json;
            try {
                json = item.toSignedJson();
            } catch (JSONException e) {
                Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            array.put(json);

        }
        return array;
    }

    private void persistEvents() {
        if (ExpiryChecker.isStorageFull(ConfigFacade.getAppContext(), StringDecoder.decode(""), 5 * 1024 * 1024)){
            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // 持久化 events 到 SP
        JSONArray array = eventsToJson();
        String batchKey = TextHelper.joinWithMiddle(category, appId, batchId);
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + batchKey);
        PrefsHelper2.putString(ConfigFacade.getAppContext(), StringDecoder.decode(""), batchKey, array.toString());
    }

    private ReportRequest buildRequest() {
        return RequestBuilder.build(events, category, appId, batchId, channel);
    }

    public void send(){
        String reportUrl = resolveUrl(category, appId);
        if (TextUtils.isEmpty(reportUrl) && !StringDecoder.decode("").equals(appId)){
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (!StringDecoder.decode("").equals(category) && !StringDecoder.decode("").equals(category)){
            persistEvents();
        }
        ReportRequest request = buildRequest();
        if (request == null){
            TaskExecutor.getSaveExecutor().execute(new SaveTask(events, category, batchId, appId));
            return;
        }
        //编码成byte
        byte[] bodyData = encodePayload(request);
        if (bodyData.length == 0){
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        //启动上报任务
        TaskExecutor.getSendExecutor().execute(new SendTask(bodyData, reportUrl, category, appId, batchId, events));
    }
}
