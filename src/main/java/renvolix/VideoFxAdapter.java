package renvolix;

import com.veltatix.engine.adapter.GsonProvider;
import com.veltatix.engine.local.LMeicamFxParam;
import com.veltatix.engine.local.LMeicamVideoFx;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoFxAdapter extends JsonAdapterBase {
    private static final String fxKey = StringDecoder.decode("");

    @Override
    public Class<LMeicamVideoFx> getTargetClass() {
        return LMeicamVideoFx.class;
    }

    @Override
    protected Object convert(azi element) {
        return parseFx(element);
    }

    @Override
    protected azi preprocess(azi element) {
        azl clip = element.o();
        azi mapElem = clip.c(StringDecoder.decode(""));
        if (mapElem == null || mapElem.k()) {
            return clip;
        }

        //反序列化为Map
        azi fxFiledElem = clip.a(StringDecoder.decode(""));
        Map<String, LMeicamFxParam> fxParamsHashMap = new azd().b().g().a(fxFiledElem,
                new bae<Map<String, LMeicamFxParam>>(){}.getType());

        List<LMeicamFxParam> fxParamList = new ArrayList<>();
        if (fxParamsHashMap != null && !fxParamsHashMap.isEmpty()) {
            for (String key : fxParamsHashMap.keySet()) {
                fxParamList.add(fxParamsHashMap.get(key));
            }
        }

        Type listType = new bae<List<LMeicamFxParam>>() {
        }.getType();
        azi je = GsonProvider.getInstance().getPlainGson().a(fxParamList, listType);
        clip.a(StringDecoder.decode(""), je);
        return clip;
    }

    protected LMeicamVideoFx parseFx(azi element) {
        return GsonProvider.getInstance().getPlainGson().a(element, getTargetClass());
    }
}
