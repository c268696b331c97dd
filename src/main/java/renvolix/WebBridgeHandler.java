package renvolix;

import android.content.Context;
import android.util.Log;

import com.garrilia.story.android.StringCodec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 与H5通信的扩展方法。
 */
public final class WebBridgeHandler extends PluginHandler {

    public static final String TAG;
    private static final boolean DEBUG;
    public static final Companion Companion;

    @Override
    public String exec(String scheme, JSONObject data, PluginCallback callback) throws JSONException {

        if (DEBUG) {
            Log.d(TAG, StringCodec.decode("") + scheme + StringCodec.decode("") + data);
        }

        if (scheme != null) {
            boolean checkLogin;
            switch (scheme.hashCode()) {
                case -310697706:
                    if (scheme.equals(StringCodec.decode(""))) {
                        if (data != null) {
                            int level = data.optInt(StringCodec.decode(""));

                            switch (level) {
                                case 2:
                                case 3:
                                    EventBus.getDefault().post(new MessageEvent(level, 21));
                                    CallbackCache.FACTORY.getInstance().registerCallback(scheme, callback);
                                    break;
                                case 4:
                                    int conditionValue = data.optInt(StringCodec.decode(""));
                                    EventBus.getDefault().post(new MessageEvent(conditionValue, 26));
                                    CallbackCache.FACTORY.getInstance().registerCallback(scheme, callback);
                                    break;
                                default:
                                    if (callback != null) {
                                        callback.onResult(new PluginResult(2, new String[0]));
                                        break;
                                    }
                                    break;
                            }
                        }
                    }
                    break;
                case -1721823457:
                    if (scheme.equals(StringCodec.decode(""))) {
                        if (!AppUtils5.checkAccountStatus(getContext())) {
                            if (DEBUG) {
                                Log.d(TAG, StringCodec.decode(""));
                            }
                            try {
                                checkLogin = (Boolean) BuildersKt.runBlocking(Dispatchers.getIO(), new PromotionLoadCoroutine(2, null, 3, false));
                            } catch (InterruptedException e) {
                                throw new IllegalStateException(e);
                            }
                            if (DEBUG) {
                                Log.d(TAG, StringCodec.decode("") + checkLogin);
                            }

                            if (checkLogin) {
                                AccountActionReceiver.sendAction(getContext(), "org.njord.account.action.LOGIN");
                            }
                        } else {
                            checkLogin = true;
                            if (DEBUG) {
                                Log.d(TAG, StringCodec.decode(""));
                            }
                        }

                        JSONObject infoJson = RequestInterceptor.buildBaseInfo();
                        infoJson.put(StringCodec.decode(""), KeyValueStore.INSTANCE.getStringOrNull(StringCodec.decode("")));
                        JSONObject result = new JSONObject();
                        String ciphertext = infoJson.toString();
                        Intrinsics.checkNotNullExpressionValue(ciphertext, StringCodec.decode(""));
                        ciphertext = CommonUtils3.md5Hex(ciphertext.getBytes(kotlin.text.Charsets.UTF_8));
                        result.put(StringCodec.decode(""), infoJson.toString());
                        result.put(StringCodec.decode(""), 8);
                        if (checkLogin) {
                            result.put(StringCodec.decode(""), ciphertext);
                            result.put(StringCodec.decode(""), ActivityResultHelper.INSTANCE.isEnabled() ? 1 : 0);
                        }
                        result.put(StringCodec.decode(""), checkLogin);

                        if (DEBUG) {
                            Log.d(TAG, StringCodec.decode("") + result);
                            Log.d(TAG, StringCodec.decode("") + ciphertext);
                        }

                        if (callback != null) {
                            callback.onResult(new PluginResult(2, new String[]{result.toString()}));
                        }
                    }
                    break;
                case 93223517:
                    if (scheme.equals(StringCodec.decode(""))) {
                        if (DEBUG) {
                            Log.d(TAG, StringCodec.decode("") + data);
                        }
                        boolean needsResult = true;
                        if (data != null) {
                            int showType = data.optInt(StringCodec.decode(""));
                            switch (showType) {
                                case 0:
                                case 1:
                                    if (DEBUG) {
                                        Log.d(TAG, StringCodec.decode("") + showType);
                                    }
                                    CallbackCache.FACTORY.getInstance().registerCallback(StringCodec.decode(""), callback);
                                    needsResult = false;
                                    break;
                                case 2:
                                case 3:
                                    if (DEBUG) {
                                        Log.d(TAG, StringCodec.decode("") + showType);
                                    }
                                    if (AppContext2.getVersionCode() != 177 && AppContext2.getVersionCode() != 178) {
                                        com.garrilia.story.utils.Reporter.post(new Point2(showType, 1));
                                    } else {
                                        EventBus.getDefault().post(new HalloweenAward(showType));
                                        EventBus.getDefault().post(new MessageEvent("", 18));
                                    }
                                    break;
                            }
                        }

                        if (needsResult) {
                            PluginResult result = new PluginResult(2, new String[0]);
                            if (callback != null) {
                                callback.onResult(result);
                            }
                        }
                    }
                    break;
                case 109400031:
                    if (scheme.equals(StringCodec.decode(""))) {
                        if (data != null) {
                            String entry1 = data.optString(StringCodec.decode(""));
                            String entryDesc1 = data.optString(StringCodec.decode(""));
                            String img1 = data.optString(StringCodec.decode(""));
                            int skuShowType = data.optInt(StringCodec.decode(""));
                            EventBus bus = EventBus.getDefault();
                            String entry = entry1;
                            if (entry1 == null) {
                                entry = "";
                            }

                            String entryDesc = entryDesc1;
                            if (entryDesc1 == null) {
                                entryDesc = "";
                            }

                            String img = img1;
                            if (img1 == null) {
                                img = "";
                            }

                            FontInfo data2 = new FontInfo(entryDesc, img, entry, skuShowType);
                            bus.post(data2);
                            CallbackCache.FACTORY.getInstance().registerCallback(scheme, callback);
                        }
                    }
                    break;
                case 367545396:
                    if (scheme.equals(StringCodec.decode(""))) {
                        String json = com.garrilia.story.utils.Reporter.getDeviceInfo();

                        if (DEBUG) {
                            Log.d(TAG, StringCodec.decode("") + json);
                        }

                        if (callback != null) {
                            callback.onResult(new PluginResult(2, new String[]{json}));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        return "";
    }

    @Override
    public String getVersion() {
        return StringCodec.decode("");
    }


    public WebBridgeHandler(Context context, PluginConfig config) {
        super(context, config);
        Intrinsics.checkNotNullParameter(context, StringCodec.decode(""));
        Intrinsics.checkNotNullParameter(config, StringCodec.decode(""));
        if (DEBUG) {
            Log.d(StringCodec.decode(""), StringCodec.decode(""));
        }
    }

    static {
        DEBUG = false;
        TAG = StringCodec.decode("");
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }

}
