/*
 * Bridges plugin actions to account, reward and login handling in the host app, with exec
 * dispatching on the action name. Some actions only park their callback in the shared
 * DEFAULT_CACHE map, keyed by action, for later use. Others read the active account, send
 * broadcasts or a service intent, or answer the callback at once. The static mAccountPluginProxy
 * holds the context used by playResult, getClientParams and login. Both the constructor and
 * configProxy can set it.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBridge extends PluginHandler {
    /**
     * Static, so every instance of this class shares one proxy, and a proxy set by configProxy
     * outlives the instance that read it.
     */
    public static ContextHolder mAccountPluginProxy;

    public AccountBridge(Context context, PluginConfig pluginHost) {
        super(context, pluginHost);
        // Only the first instance built while no proxy is set installs one wrapping its own
        // context. Later instances keep the existing proxy.
        if (mAccountPluginProxy == null) {
            mAccountPluginProxy = new ContextHolder(context);
        }
    }

    /**
     * Ignores null, so once a proxy is set this method cannot clear it. It only replaces the proxy
     * with another one.
     */
    public static synchronized void configProxy(ContextHolder proxy) {
        if (proxy != null) {
            mAccountPluginProxy = proxy;
        }
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String exec(String action, JSONObject args, PluginCallback callback) {
        // Every branch ends by returning null. Results reach the caller only through the callback,
        // or later through a stored callback.
        switch (action) {
            case "deregister":
            case "showAD":
            case "preLoad":
                ((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks).put(action, callback);
                return null;
            case "playResult": {
                ContextHolder contextHolder = mAccountPluginProxy;
                if (contextHolder != null) {
                    Context appContext = contextHolder.context;
                    // Maps the result type case-insensitively: credit gives 0, goods 1, redpack 2.
                    // An empty or unknown value gives -1, and so does a missing key, because the
                    // fallback string matches none of the three.
                    String optString = args.optString("resultType", "shit");
                    int resultType = 0;
                    if (!TextUtils.isEmpty(optString)) {
                        if (!"credit".equalsIgnoreCase(optString)) {
                            if ("goods".equalsIgnoreCase(optString)) {
                                resultType = 1;
                            } else if ("redpack".equalsIgnoreCase(optString)) {
                                resultType = 2;
                            } else {
                                resultType = -1;
                            }
                        }
                    } else {
                        resultType = -1;
                    }
                    JSONObject extra = args.optJSONObject("extra");
                    // Nothing is sent for an unknown type or a missing context. Types 0 and 2 also
                    // need an extra object, and type 1 needs extra with category 1.
                    if (appContext != null && resultType != -1) {
                        if (resultType != 0) {
                            if (resultType != 1) {
                                if (resultType == 2 && extra != null) {
                                    long value = 0;
                                    try {
                                        long total;
                                        try {
                                            total = extra.optLong("total");
                                        } catch (Exception ignored) {
                                            total = 0;
                                        }
                                        try {
                                            value = extra.optLong("value");
                                        } catch (Exception ignored) {
                                        }
                                        // Sends total under key_boon, raise type 21 and value as
                                        // the raise score. If optLong throws, total falls back to
                                        // 0 and value stays 0.
                                        Intent intent = new Intent("com.njord.redpack.RAISE_CASH");
                                        intent.putExtra("key_boon", total);
                                        intent.putExtra("KEY_RAISE_TYPE", 21);
                                        intent.putExtra("KEY_RAISE_SCORE", value);
                                        // Addresses the broadcast to the host app's own package,
                                        // so it is delivered only to receivers in that package.
                                        intent.setPackage(appContext.getPackageName());
                                        appContext.sendBroadcast(intent);
                                    } catch (Exception ignored) {
                                    }
                                }
                            } else {
                                try {
                                    // Only category 1 starts the service. Its action is the app's
                                    // package name followed by .credit.valid.
                                    if (extra != null && extra.optInt("category") == 1) {
                                        Intent intent2 = new Intent();
                                        intent2.setAction(appContext.getPackageName().concat(".credit.valid"));
                                        intent2.setPackage(appContext.getPackageName());
                                        appContext.startService(intent2);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        } else if (extra != null) {
                            try {
                                // optLong yields 0 for a missing key, so a credit result without
                                // total_score or value is still broadcast, with zeros and raise
                                // type 1.
                                long totalScore = extra.optLong("total_score");
                                long value = extra.optLong("value");
                                Intent intent3 = new Intent("com.njord.credit.RAISE_CREDIT");
                                intent3.putExtra("KEY_SCORE", totalScore);
                                intent3.putExtra("KEY_RAISE_TYPE", 1);
                                intent3.putExtra("KEY_RAISE_SCORE", value);
                                intent3.setPackage(appContext.getPackageName());
                                appContext.sendBroadcast(intent3);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                break;
            }
            case "getClientParams": {
                ContextHolder contextHolder2 = mAccountPluginProxy;
                if (contextHolder2 != null) {
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        Account2 findActiveAccount = AppUtils5.findActiveAccount(contextHolder2.context);
                        // userId is added only when an active account exists and its supaNo is
                        // non-empty.
                        if (findActiveAccount != null && !TextUtils.isEmpty(findActiveAccount.supaNo)) {
                            jSONObject2.put("userId", findActiveAccount.supaNo);
                        }
                        ClientParams clientParams;
                        // Creates the shared ClientParams lazily under the ClientParamsStore class
                        // lock, so concurrent calls build at most one instance.
                        synchronized (ClientParamsStore.class) {
                            if (ClientParamsStore.instance == null) {
                                ClientParamsStore.instance = new ClientParams(12);
                            }
                            clientParams = ClientParamsStore.instance;
                        }
                        clientParams.getClass();
                        throw null;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case "getAccount": {
                Account2 findActiveAccount2 = AppUtils5.findActiveAccount(this.context);
                String accountJson;
                // Builds a JSON object with nickName, avatar, loginType and supaNo. A
                // JSONException is treated the same as having no account.
                if (findActiveAccount2 != null) {
                    try {
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("nickName", findActiveAccount2.nickname);
                        jSONObject3.put("avatar", findActiveAccount2.pictureUrl);
                        jSONObject3.put("loginType", findActiveAccount2.loginType);
                        jSONObject3.put("supaNo", findActiveAccount2.supaNo);
                        accountJson = jSONObject3.toString();
                    } catch (JSONException ignored) {
                        accountJson = null;
                    }
                } else {
                    accountJson = null;
                }
                // No account or an empty JSON string answers status 1 with no values. Otherwise
                // the answer is status 2 carrying the JSON string.
                if (TextUtils.isEmpty(accountJson)) {
                    callback.onResult(new PluginResult(1, new String[0]));
                } else {
                    callback.onResult(new PluginResult(2, new String[]{accountJson}));
                }
                break;
            }
            case "isLogin": {
                Account2 findActiveAccount3 = AppUtils5.findActiveAccount(this.context);
                String loggedIn = "false";
                // Reports true only when an active account exists and its loginType is not 11. The
                // answer always uses status 2 with a single string.
                if (!(findActiveAccount3 == null || findActiveAccount3.loginType == 11)) {
                    loggedIn = "true";
                }
                callback.onResult(new PluginResult(2, new String[]{loggedIn}));
                return null;
            }
            case "login": {
                ((ConcurrentHashMap) CacheConstants.DEFAULT_CACHE.callbacks).put(action, callback);
                ContextHolder contextHolder3 = mAccountPluginProxy;
                if (contextHolder3 != null) {
                    contextHolder3.release();
                    return null;
                }
                break;
            }
            default:
                break;
        }
        return null;
    }
}
