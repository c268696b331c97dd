package renvolix;

import android.os.Build;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    public static UploadRequest2 createRequest() {
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        ConfigCache.getInstance().refresh();
        if (TextUtils.isEmpty(ConfigCache.getInstance().getToken())) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        return new UploadRequest2(ConfigCache.getInstance().getKey());
    }

    public static Meta createMeta(String id, String context) {
        Meta meta = new Meta();
        meta.setEncodedId(IdProvider.getInstance().encodeWithContext(id, context));
        return meta;
    }

    public static Header createHeader(String name, String version, String value, String extra) {
        Header header = new Header();
        header.setName(name);
        header.setAppKey(SessionInfo2.getAppKey());
        header.setVersion(version);
        header.setExtra(extra);
        header.setDescription(new StringBuffer(StringDecoder.decode("")).append(value).append(StringDecoder.decode("")).toString());
        return header;
    }

    public static Extras createExtras(String id, String context, String label) {
        Extras extras = new Extras();
        extras.setAppVersion(SessionInfo2.getAppVersion());
        extras.setSessionId(SessionInfo2.getSessionId());
        extras.setLabel(label);
        extras.setDecodedId(IdProvider.getInstance().decodeWithContext(context, id));
        return extras;
    }

    public static Map<String, String> createParams(String source, String target) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(""), SessionInfo2.getAppKey());
        hashMap.put(StringDecoder.decode(""), SessionInfo2.getChannelName());
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        hashMap.put(StringDecoder.decode(""), Build.MODEL);
        hashMap.put(StringDecoder.decode(""), source);
        Logger3.infoFormatted(StringDecoder.decode(""), StringDecoder.decode(""), target);
        hashMap.put(StringDecoder.decode(""), target);
        return hashMap;
    }
}
