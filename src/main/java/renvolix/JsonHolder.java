package renvolix;

import org.json.JSONObject;

/**
 * The JSON body of one web-share request, which BillingRequester sends for the share page's
 * bridge (WebShareJsBridge).
 */
public final class JsonHolder {
    public JSONObject json;
}
