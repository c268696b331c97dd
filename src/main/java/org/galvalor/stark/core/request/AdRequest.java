package org.galvalor.stark.core.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnovel.mobileads.AthenaSDK;
import com.selnovel.mobileads.config.AmConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okio.BufferedSink;

import org.galsatia.request.ZeusRequest;

/**
 * An own-network ad request: the placement and the slot that asks for orders, with the request's
 * keywords, POSTed as JSON to the own network's offer address (the server params that AthenaSDK was
 * started with; none while it is not started).
 */
public class AdRequest extends ZeusRequest {
    public final String placementKey;
    public final String slotKey;
    private Map<String, Object> keywords;

    public AdRequest(String placementKey, String slotKey) {
        this.placementKey = placementKey;
        this.slotKey = slotKey;
    }

    public void setKeywords(Map<String, Object> keywords) {
        this.keywords = keywords;
    }

    @Override
    public String getServerUrl() {
        return AthenaSDK.mAthenaConfig == null ? null : AmConfig.getOfferURL();
    }

    @Override
    public String getModuleName() {
        return "stark";
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("placement", placementKey);
        JsonArray slots = new JsonArray();
        slots.add(slotKey);
        body.add("slots", slots);
        if (keywords != null) {
            body.add("keywords", new Gson().toJsonTree(keywords));
        }
        sink.writeUtf8(body.toString());
    }
}
