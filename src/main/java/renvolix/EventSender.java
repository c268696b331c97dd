/*
 * Sends analytics events through AppContext2.logEvent, but only when SampleGate accepts the sample
 * rate. The rate comes from the caller, or from a config string when the boolean variant asks for
 * a check.
 */
package renvolix;

import android.content.Context;
import android.os.Bundle;
import com.garrilia.story.android.StringDecoder;

public class EventSender {

    /**
     * 统计事件
     * @param event     事件类型
     * @param bundle    事件参数
     * @param fromServer 采样率
     */

    public static void sendIfAllowed(int event, Bundle bundle, int fromServer) {
        Context context = AppContext2.getContext();

        // An event outside the sample is dropped silently.
        if (!SampleGate.isSampled(context, fromServer)) {
            return;
        }
        AppContext2.logEvent(com.garrilia.story.android.StringDecoder.decode(""), event, bundle);
    }

    public static void sendWithCheck(int event, Bundle bundle, boolean checkSample) {
        Context context = AppContext2.getContext();
        if (checkSample) {
            String sample = AppContext2.getConfigString(com.garrilia.story.android.StringDecoder.decode(""), String.valueOf(10));
            // The config default is "10". A value that is not an integer makes parseInt throw
            // NumberFormatException, and the event is not sent.
            int sampleRate = Integer.parseInt(sample);

            if (!SampleGate.isSampled(context, sampleRate)) {
                return;
            }

        }
        AppContext2.logEvent(com.garrilia.story.android.StringDecoder.decode(""), event, bundle);

    }

}
