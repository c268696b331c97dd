package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.net.URLDecoder;
import java.util.HashMap;

public class ChannelPicker {

    private static String pickChannel(PrefStore.Snapshot info, String[] recentPkgs) {
        if (info == null || TextUtils.isEmpty(info.text)) {
            if (recentPkgs != null && recentPkgs.length >= 1) {
                return recentPkgs[0];
            }
            return null;
        }
        if (recentPkgs != null && recentPkgs.length > 0) {
            for (String pkg : recentPkgs) {
                if (pkg.equals(info.text)) {
                    return pkg;
                }
            }
        }

        Context ctx = AppContext2.getContext();
        String installFrom = PermissionChecker2.getInstallSource(ctx);
        if (StringDecoder.decode("").equals(installFrom)) {
            return info.text;
        }

        if (recentPkgs != null && recentPkgs.length > 0) {
            return recentPkgs[0];
        }
        if (!info.text.toLowerCase().contains(StringDecoder.decode(""))) {
            return info.text;
        }

        return null;
    }

    private static HashMap<String, String> parseParams(String str) {
        HashMap<String, String> map = new HashMap<>();
        String[] arr = str.split(StringDecoder.decode(""));
        for (String item : arr) {
            String[] pair = item.split(StringDecoder.decode(""));
            if (pair.length == 2) {
                map.put(pair[0], pair[1]);
            }
        }
        return map;
    }

    public static void resolveChannel() {
        long retryNum = PrefStore.getLong5(StringDecoder.decode(""), 0L);
        if (retryNum <= 0) {
            return;
        }
        PrefStore.getSnapshot();
        PrefStore.getRecent();

        PrefStore.Snapshot info = PrefStore.getSnapshot();
        String[] recentPkgs = PrefStore.getRecent();
        String matched = pickChannel(info, recentPkgs);

        String subChannel = "";
        if (null != matched) {
            try {
                matched = URLDecoder.decode(matched, StringDecoder.decode(""));
            } catch (Exception e) {
            }
            HashMap<String, String> params = parseParams(matched);
            if (!params.isEmpty()) {
                subChannel = params.get(StringDecoder.decode(""));
                if (TextUtils.isEmpty(subChannel)) {
                    subChannel = params.get(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(subChannel)) {
                        if (matched.contains(StringDecoder.decode(""))) {
                            subChannel = StringDecoder.decode("");
                        } else {
                            subChannel = StringDecoder.decode("");
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(subChannel)) {
            Context ctx = AppContext2.getContext();
            String systemId = CommonUtils2.getClientId(ctx);
            EventReporter2.reportFive(StringDecoder.decode(""), StringDecoder.decode(""), systemId, subChannel, StringDecoder.decode(""));
            PrefStore.putSync(subChannel);
        }

        long remaining = PrefStore.getLong5(StringDecoder.decode(""), 0L) - 1L;
        PrefStore.putLong(StringDecoder.decode(""), remaining);
    }
}
