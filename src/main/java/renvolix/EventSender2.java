package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

import org.zenlatec.analytics.ConfigKeys;
import org.zenlatec.analytics.ConfigValues;
import org.zenlatec.analytics.LogFacade;

public class EventSender2 {

    private static LogFacade.Logger tracker;

    public static LogFacade.Logger getTracker() {
        if (tracker == null) {
            synchronized (EventSender2.class) {
                if (tracker == null) {
                    tracker = LogFacade.getLogger(StringDecoder.decode(""));
                }
            }
        }
        return tracker;
    }

    /**
     * 发送事件埋点
     *
     * @param eventCode 埋点编号
     */
    public static void sendEvent(int eventCode) {
        if (ConfigValues.getLong(ConfigKeys.EVENT_SWITCH) == 1L && PermissionChecker.checkStorage(AppContext2.getContext())) {
            Bundle params = new Bundle();
            params.putInt(StringDecoder.decode(""), eventCode);
            getTracker().toBuilder().promote().logWithSequence(67253109, params);
        }
    }

    /**
     * 发送事件埋点
     *
     * @param eventCode 埋点编号
     * @param bundle 埋点内容
     */
    public static void sendEventWithData(int eventCode, Bundle bundle) {
        if (ConfigValues.getLong(ConfigKeys.EVENT_SWITCH) == 1L && PermissionChecker.checkStorage(AppContext2.getContext())) {
            Bundle params = bundle;
            if (bundle == null) {
                params = new Bundle();
            }
            params.putInt(StringDecoder.decode(""), eventCode);
            getTracker().toBuilder().promote().logWithSequence(67253109, params);
        }
    }

    // 网络请求统计上报
    public static void sendReport(
            String packageName,
            String urlPath,
            int httpCode,
            int netType,
            long rtt,
            long bytesSent,
            long bytesReceived,
            long time,
            String ip,
            String ipListStr,
            long dnsTime,
            long retries,
            long sslTime,
            long packetLoss,
            long connectTime,
            long sendTime,
            String httpMethod,
            String params,
            String urlPar) {
        if (PermissionChecker.isGrantedAlt(AppContext2.getContext())) {
            Bundle bundleData = new Bundle();
            bundleData.putString(StringDecoder.decode(""), packageName);
            bundleData.putString(StringDecoder.decode(""), urlPath);
            bundleData.putInt(StringDecoder.decode(""), httpCode);
            bundleData.putInt(StringDecoder.decode(""), netType);
            bundleData.putLong(StringDecoder.decode(""), rtt);
            bundleData.putLong(StringDecoder.decode(""), bytesSent);
            bundleData.putLong(StringDecoder.decode(""), bytesReceived);
            bundleData.putLong(StringDecoder.decode(""), time);
            bundleData.putString(StringDecoder.decode(""), ip);
            bundleData.putString(StringDecoder.decode(""), ipListStr);
            bundleData.putLong(StringDecoder.decode(""), dnsTime);
            bundleData.putLong(StringDecoder.decode(""), retries);
            bundleData.putLong(StringDecoder.decode(""), sslTime);
            bundleData.putLong(StringDecoder.decode(""), packetLoss);
            bundleData.putLong(StringDecoder.decode(""), connectTime);
            bundleData.putLong(StringDecoder.decode(""), sendTime);
            bundleData.putString(StringDecoder.decode(""), httpMethod);
            bundleData.putString(StringDecoder.decode(""), params);
            bundleData.putString(StringDecoder.decode(""), urlPar);
            getTracker().toBuilder().promote().logWithSequence(84017781, bundleData);
        }
    }

    /**
     * 记录信息
     * @param event 事件名
     * @param attr 属性
     */
    public static void sendInfo(String event, String attr, String attr2,
                                String attr3, String attr4) {
        if (PermissionChecker.isGranted(AppContext2.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), event);
            bundle.putString(StringDecoder.decode(""), attr);
            bundle.putString(StringDecoder.decode(""), attr2);
            bundle.putString(StringDecoder.decode(""), attr3);
            bundle.putString(StringDecoder.decode(""), attr4);
            getTracker().toBuilder().promote().logWithSequence(67276405, bundle);
        }
    }


}
