package renvolix;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseJsonTask extends CallbackTask
{
    protected final HashSet<String> ids;
    protected final JSONObject jsonPayload;
    protected final long time;

    public BaseJsonTask(JsonHolder holder, HashSet<String> ids, JSONObject payload, long time) {
        super(holder);
        this.ids = new HashSet<String>(ids);
        this.jsonPayload = payload;
        this.time = time;
    }
}
