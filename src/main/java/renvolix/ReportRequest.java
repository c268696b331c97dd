package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest implements JsonSource {
    private String appKey;
    private AbstractMetaItem appInfo;
    private AbstractBasicItem userInfo;
    private JsonSource sessionInfo;
    private String extraJson = "";
    private List<JsonItem> events;

    public ReportRequest(String appKey){
        this.appKey = appKey;
    }
    public void setAppInfo(AbstractMetaItem appInfo){
        this.appInfo = appInfo;
    }
    public void setUserInfo(AbstractBasicItem userInfo){
        this.userInfo = userInfo;
    }
    public void setSessionInfo(SessionInfo sessionInfo){
        this.sessionInfo = sessionInfo;
    }
    public void setExtraJson(String extraJson){
        if (extraJson != null){
            this.extraJson = extraJson;
        }
    }
    public void setEvents(List<JsonItem> events){
        this.events = events;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        if (events == null || events.size() == 0){
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        if (appInfo == null || userInfo == null || sessionInfo == null){
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        JSONObject out = new JSONObject();
        out.put(StringDecoder.decode(""), appInfo.toJson());

        JSONObject sign = new JSONObject();
        JSONObject sessionJson = sessionInfo.toJson();
        sessionJson.put(StringDecoder.decode(""), userInfo.toJson());

        try{
            JSONObject extraJsonObject = new JSONObject(extraJson);
            sessionJson.put(StringDecoder.decode(""), extraJsonObject);
        }catch (JSONException e){
            //如果是纯文本格式，直接存入
            sessionJson.put(StringDecoder.decode(""), extraJson);
        }
        sign.put(StringDecoder.decode(""), sessionJson);

        JSONArray dataArray = new JSONArray();
        for (JsonItem item : events){
            JSONObject obj = item.toJson();
            if (obj != null){
                dataArray.put(obj);
            }else {
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        sign.put(StringDecoder.decode(""), dataArray);

        String signContent = sign.toString();
        try {
            byte[] contentBytes = FileUtils.deflate(signContent.getBytes(StringDecoder.decode("")));
            String signText = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.KEY_GEN).encrypt(appKey, contentBytes);
            if (TextUtils.isEmpty(signText)){
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return null;
            }
            out.put(StringDecoder.decode(""), signText);
            return out;
        } catch (UnsupportedEncodingException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return null;
    }
}
