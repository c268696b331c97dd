/*
 * Builds analytics Bundles for the ACR and AR actions and sends each through AppUtils.sendEvent
 * under one shared tag and event number. AR events are treated as push events and may be dropped
 * by sampling, while ACR events always go out.
 */
package renvolix;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import com.garrilia.story.android.StringDecoder;

@SuppressWarnings("unused")
public abstract class AnalyticsEvents {
    public static final String TAG = StringDecoder.decode(new byte[]{52, -58, -10, 87, 70});
    public static final String tag = TAG;
    public static int abTestFlag = -1;

    /**
     * With isPush the experiment value is read once and cached in abTestFlag, where -1 means not
     * read yet. When it is 1 the event is sent only if the sample check passes; any other value,
     * or isPush false, sends it.
     */
    public static void logEvent(Bundle bundle, boolean isPush) {
        if (isPush) {
            if (abTestFlag == -1) {
                abTestFlag = ExperimentConfig.getInt("laxh5jG", 1);
            }
            if (abTestFlag == 1) {
                Application app = AppHolder.holder.app;
                if (!SampleRangeUtil.isInSampleRange(1)) {
                    return;
                }
            }
        }
        AppUtils.sendEvent(TAG, 84045941, bundle);
    }

    public static void logAcrEvent(MultiCallbackHolder asmHandler, int count, int next, String reason, long downloadId, String link) {
        Bundle bundle = CommonUtils8.createBundle("action_s", "ACR");
        // source_s is "1" when the holder's UpdateTrigger target is immediate, otherwise "0". The
        // target must be an UpdateTrigger or the cast fails.
        bundle.putString("source_s", ((UpdateTrigger)asmHandler.target).immediate ? "1" : "0");
        bundle.putInt("count_l", count);
        bundle.putInt("number_l", AppUtils.isInProtectionPeriod() ? 1 : 0);
        bundle.putInt("publish_time_l", next);
        bundle.putLong("duration_l", downloadId);
        HashMap table = LookupTable.table;
        bundle.putString("reason_s", reason);
        if (!TextUtils.isEmpty(link)) {
            bundle.putString("url_s", link);
        }

        logEvent(bundle, false);
    }

    public static void logArEvent(MultiCallbackHolder asmHandler, String ref, int index, int count) {
        Bundle bundle = CommonUtils8.createBundle("action_s", "AR");
        bundle.putString("source_s", ((UpdateTrigger)asmHandler.target).immediate ? "1" : "0");
        if (ref != null) {
            bundle.putString("name_s", ref);
        }

        bundle.putInt("count_l", index);
        bundle.putInt("number_l", count);
        logEvent(bundle, true);
    }
}
