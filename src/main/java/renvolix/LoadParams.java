package renvolix;

import java.util.HashMap;
import java.util.Map;

public abstract class LoadParams {

    public String key;

    public Map<String, Object> extras = new HashMap<>();

}
