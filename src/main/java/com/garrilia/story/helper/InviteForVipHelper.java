package com.garrilia.story.helper;

import renvolix.AppContext2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.PrefStore;
import kotlin.text.StringsKt;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;


import org.json.JSONObject;

public final class InviteForVipHelper {
    public static final String dataKey = StringDecoder.decode("");
    public static final InviteForVipHelper INSTANCE = new InviteForVipHelper();
    public static final String marker = StringDecoder.decode("");
    public static final String paramSuffix = StringDecoder.decode("");
    public static final String sharePrefix = StringDecoder.decode("");

    private InviteForVipHelper() {
    }

    private final String encodeParams() throws UnsupportedEncodingException {
        String value = PrefStore.getValueOrFallback();
        String kData = StringDecoder.decode("");
        String vData = StringDecoder.decode("") + value + "}";
        String sToEncode = StringDecoder.decode("") + kData + StringDecoder.decode("") + vData;
        String encode = URLEncoder.encode(sToEncode, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(encode, StringDecoder.decode(""));
        return encode;
    }

    public final String buildUrl() throws UnsupportedEncodingException {
        return StringDecoder.decode("") + AppContext2.getContext().getPackageName() + StringDecoder.decode("") + encodeParams();
    }

    public final void requestInviteReward() {
        Object match;
        if (Intrinsics.areEqual(KeyValueStore.INSTANCE.getBooleanOrNull(StringDecoder.decode("")), false)) {
            try {
                String rule = URLDecoder.decode(PrefStore.getSnapshot().text, StringDecoder.decode(""));
                if (!(rule == null || rule.length() == 0)) {
                    Intrinsics.checkNotNullExpressionValue(rule, StringDecoder.decode(""));
                    String[] strArr = new String[1];
                    strArr[0] = StringDecoder.decode("");
                    Iterator it = StringsKt.split((CharSequence) rule, strArr, false, 0).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                        if (StringsKt.contains((CharSequence) (String) match, (CharSequence) marker, false)) {
                            break;
                        }
                    }
                    CharSequence cs = (CharSequence) (String) match;
                    if (!(cs == null || cs.length() == 0)) {
                        List chunks = StringsKt.split(cs, new String[]{StringDecoder.decode("")}, false,
                                0);
                        if (chunks.size() >= 2) {
                            String jsonStr = (String) chunks.get(1);
                            boolean tokenEmpty = true;
                            if (!(jsonStr == null || jsonStr.length() == 0)) {
                                String token = new JSONObject(jsonStr).optString(dataKey);
                                CharSequence csToken = (CharSequence) token;
                                if (csToken != null && csToken.length() != 0) {
                                    tokenEmpty = false;
                                }
                                if (!tokenEmpty) {
                                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                            (Function2) new InviteRequest(token, null));
                                }
                            }
                        }
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
