package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public abstract class BaseJsonHolder {
    protected Context context;
    protected JSONObject json;
    protected String jsonString;

    protected static final String DEFAULT_MARKER = StringDecoder.decode("QA==");

    public BaseJsonHolder(Context context, JSONObject json) {
        this.context = context;
        this.json = json;
        if (this.json != null) {
            this.jsonString = this.json.toString();
        }
    }

    /** Reads the holder's fields from the given object; true when it held the optional part. */
    public abstract boolean parseJson(JSONObject jsonObject);
}
