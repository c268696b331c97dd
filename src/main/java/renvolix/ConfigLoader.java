/*
 * Builds a typed result from state held outside the parse argument: the JSON in response, the
 * context, or the shared EmptyHolder.EMPTY holder. The type fixed at construction picks the
 * branch. The JSON branches return null on failure rather than throwing.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type selects the parse. 0 builds a UserProfile from data, 3 a two-key map and 4 a
 * UserProfile (the user/getinfo answer). 1 and the default build auth results, and 2 always yields null.
 */
public final class ConfigLoader extends JsonErrorWriter {
    public final int type;

    public ConfigLoader(int i) {
        super(1);
        this.type = i;
    }

    @Override
    public final Object parse(String str) {
        switch (this.type) {
            case 0:
                // A null response gives null. So does a data field that is missing or not an
                // object, because getJSONObject throws and the exception is swallowed.
                JSONObject jSONObject = (JSONObject) this.response;
                if (jSONObject != null) {
                    try {
                        return UserProfile.fromJson(jSONObject.getJSONObject("data"));
                    } catch (JSONException unused) {
                    }
                }
                return null;
            case 1:
                Account2 authResult = new Account2();
                // The shared holder's payload and target must be filled before this runs. A null
                // map only leaves sid unset, but a null bundle fails at getString.
                Map map = (HashMap) EmptyHolder.EMPTY.payload;
                Bundle bundle = (Bundle) EmptyHolder.EMPTY.target;
                if (map != null) {
                    authResult.sid = (String) map.get("psu");
                }
                String string = bundle.getString("client_cer");
                String string2 = bundle.getString("server_cer");
                // isEmpty skips both a null and an empty client_cer, so random keeps whatever
                // Account2 starts with.
                if (!TextUtils.isEmpty(string)) {
                    authResult.random = string;
                }
                // Only a null server_cer falls back to the active account's identity, and an empty
                // string is kept as it is. With no account or no identity, the result's identity
                // is null.
                if (string2 == null) {
                    Account2 findActiveAccount = AppUtils5.findActiveAccount((Context) this.context);
                    if (findActiveAccount != null) {
                        String identity = findActiveAccount.identity;
                        if (identity != null) {
                            string2 = identity;
                        }
                    }
                }
                authResult.identity = string2;
                return authResult;
            case 2:
                return null;
            case 3:
                JSONObject jSONObject2 = (JSONObject) this.response;
                if (jSONObject2 != null) {
                    // optJSONObject gives null instead of throwing, and optString gives an empty
                    // string for a missing key. Once data is an object, the map always holds both
                    // keys.
                    JSONObject optJSONObject = jSONObject2.optJSONObject("data");
                    if (optJSONObject != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put("upic", optJSONObject.optString("upic"));
                        hashMap.put("opic", optJSONObject.optString("opic"));
                        return hashMap;
                    }
                }
                return null;
            case 4:
                JSONObject jSONObject3 = (JSONObject) this.response;
                if (jSONObject3 != null) {
                    try {
                        return UserProfile.fromJson(jSONObject3.getJSONObject("data"));
                    } catch (JSONException unused2) {
                    }
                }
                return null;
            default:
                // Returns the active account object itself, with vToken overwritten from psf only
                // when the holder carries a map. The result is null when no account is found.
                Account2 findActiveAccount2 = AppUtils5.findActiveAccount((Context) this.context);
                Map map2 = (HashMap) EmptyHolder.EMPTY.payload;
                if (map2 != null && findActiveAccount2 != null) {
                    findActiveAccount2.vToken = (String) map2.get("psf");
                }
                return findActiveAccount2;
        }
    }
}
