package renvolix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于提供Json数据的接口
 */
public interface JsonSource {
    /**
     * 生成Json对象
     */
    JSONObject toJson() throws JSONException;
}
