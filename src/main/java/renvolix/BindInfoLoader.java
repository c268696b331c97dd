package renvolix;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.model.BindInfo;

import com.garrilia.story.android.StringDecoder;

public class BindInfoLoader extends BaseResponseParser {

    public BindInfoLoader(Context appContext) {
        super(appContext);
    }

    @Override
    public Object process(String data) throws ApiException {
        return loadBindInfo(data);
    }

    public BindInfo loadBindInfo(String data) throws ApiException {

        if (json == null) {
            return null;
        }

        try {
            JSONObject bindinfo = json.getJSONObject(StringDecoder.decode(""));
            return BindInfo.fromJson(bindinfo);
        } catch (JSONException ignored) {
        }
        return null;
    }

}
