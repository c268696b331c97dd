/*
 * Builds and sends analytics events for each stage of an ad's life: request, response,
 * call-to-show, impression, click, reward, close, disable and impression-level revenue. Each
 * record method copies identifiers from an AppInfo into this instance's public fields, may compute
 * a duration against one of the AppInfo's start marks, then takes a snapshot with copy() and reads
 * everything after that from the snapshot. The CloudLogConfig held by the CloudLogRecorder
 * singleton decides whether the event goes out, through a master switch and per-event sampling
 * flags. Events that pass become a Bundle sent through CloudLogConfig.report; revenue is the
 * exception and goes to EventLogger instead. Fields persist on the instance between calls, but
 * each method reports only the fields it has just assigned.
 */
package renvolix;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

/**
 * A mutable holder that is reused across events. Each record method overwrites some of its fields
 * and leaves the rest as earlier calls set them, so one instance can carry values from a previous
 * event in fields the current method neither assigns nor sends.
 */
public final class AdEventRecord {
    /**
     * Set from AppInfo.secondaryId by every method except recordRevenue, which takes the caller's
     * trigger argument; sent as trigger_s.
     */
    public String triggerType;

    /**
     * The session id from AppInfo.getSessionId(); sent as to_position_s, except in recordRevenue,
     * which sends it as mediation_name_s.
     */
    public String toPosition;

    /**
     * Set from the AppInfo.fallbackId field in most methods, but from getPreferredId() in
     * recordRevenue. recordRequestReal and recordResponseReal send it under container_s; the other
     * methods send it under from_position_s.
     */
    public String fromPosition;

    /**
     * Set from AppInfo.getPreferredId(); assigned and sent as container_s only by the reward,
     * close, click, call-show and both impression methods.
     */
    public String container;

    /**
     * AppInfo.packageName, sent as package_s. In recordRevenue it holds the caller's loader id
     * instead, and packageName moves to mediationPlacementId.
     */
    public String placementId;

    /**
     * AppInfo.channelName; sent as type_s in the cloud-log bundles and as ad_type_s in the revenue
     * bundle.
     */
    public String adType;

    /**
     * Only recordDisable assigns it, from AppInfo.deviceKey, and sends it as action_s; every other
     * method uses action_s for impressionId.
     */
    public String action;

    /**
     * Most events store a duration in milliseconds here: SystemClock.elapsedRealtime() minus a
     * start mark taken from the AppInfo. That mark must come from the same monotonic clock or the
     * difference is meaningless. recordRevenue stores an absolute wall-clock time here instead.
     */
    public long elapsedMillis;

    /**
     * Fixed at 200 in reward, call-show and recordImpression; supplied by the caller in
     * recordResponseReal and recordImpressionWithStatus. Only the response and impression events
     * send it, as to_position_y_l.
     */
    public int statusCode;

    /**
     * Text paired with statusCode: "fill", "impression" or a value from the caller. Only the two
     * impression methods put it in the bundle, as url_s; recordResponseReal writes it only to the
     * debug log.
     */
    public String url;

    /**
     * Comes from AppInfo.getFallbackId(), a method distinct from the fallbackId field that feeds
     * fromPosition. Sent as action_s, or as impression_id_s in the revenue bundle.
     */
    public String impressionId;

    /**
     * Written only by recordRevenue, from AppInfo.packageName.
     */
    public String mediationPlacementId;

    /**
     * AppInfo.region; sent as module_name_s, or as network_name_s in the revenue bundle.
     */
    public String moduleName;

    /**
     * AppInfo.buildNumber; sent as result_code_s.
     */
    public String resultCode;

    /**
     * AppInfo.sampleRate in most methods and the caller's value in recordRevenue; sent as
     * ad_revenue_d.
     */
    public double revenue;

    /**
     * AppInfo.countryCode, or the caller's code in recordRevenue; sent as flag_s or
     * currency_code_s.
     */
    public String currencyCode;

    /**
     * AppInfo.osVersion, or the caller's value in recordRevenue; sent as module_id_l or
     * precision_type_l.
     */
    public int precisionType;

    /**
     * Reports ad_request_real. It sets only the five identifier fields, so elapsedMillis and the
     * status fields keep whatever earlier calls left; none of them reach this bundle.
     */
    public void recordRequestReal(final AppInfo event) {
        this.triggerType = event.secondaryId;
        this.fromPosition = event.fallbackId;
        this.placementId = event.packageName;
        this.adType = event.channelName;
        this.toPosition = event.getSessionId();

        // The snapshot is taken after all assignments. Everything below reads the copy, so later
        // calls that overwrite this instance's fields cannot change values already captured.
        AdEventRecord record = this.copy();

        // The config is cast from the recorder's session store on every call, so changes to the
        // switch and sampling flags take effect at the next event.
        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        String placement = record.placementId;
        String adPos = record.fromPosition;

        // Three gates, checked in order: the master switch, then important sampling, then test
        // sampling. If any one fails, the method logs the reason and sends nothing.
        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_request_real 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.importantSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_request_real 不在重要采样范围内，不上报");
            return;
        }

        if (!logConfig.testSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_request_real 不在测试采样范围内，不上报");
            return;
        }

        Log.d("Nova-FOR-TEST", String.format("ad_request_real：广告位%1$s向mediation要广告，placementId是%2$s", adPos, placement));

        // Here container_s carries fromPosition rather than the container field, which this method
        // leaves unset.
        Bundle params = new Bundle();
        params.putString("name_s", "ad_request_real");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("container_s", adPos);                                                 // 广告位
        params.putString("package_s", placement);
        params.putString("type_s", record.adType);
        params.putString("to_position_s", record.toPosition);
        // Reached only after every gate passes; the debug line above is skipped along with it when
        // a gate fails.
        CloudLogConfig.report(params);
    }

    /**
     * Reports ad_reward. Only the master switch and analysis sampling gate it; test sampling is
     * not checked.
     */
    public void recordReward(final AppInfo adEvent) {
        this.triggerType = adEvent.secondaryId;
        this.fromPosition = adEvent.fallbackId;
        this.container = adEvent.getPreferredId();
        this.placementId = adEvent.packageName;
        this.adType = adEvent.channelName;
        // Duration since sessionStartMs on the monotonic clock. For example, elapsedRealtime
        // 90,000 and sessionStartMs 60,000 give 30,000, sent as from_position_x_l.
        this.elapsedMillis = android.os.SystemClock.elapsedRealtime() - adEvent.sessionStartMs;

        // A fixed fill status. This bundle sends neither statusCode nor url, but both stay on the
        // instance and in the snapshot.
        this.statusCode = 200;
        this.url = "fill";
        this.impressionId = adEvent.getFallbackId();
        this.toPosition = adEvent.getSessionId();

        this.moduleName = adEvent.region;
        this.resultCode = adEvent.buildNumber;
        this.currencyCode = adEvent.countryCode;
        this.revenue = adEvent.sampleRate;
        this.precisionType = adEvent.osVersion;

        AdEventRecord record = this.copy();

        // The local names do not match the fields they hold: sourcePlacementId is resultCode,
        // mediationModuleName is moduleName, mediationPlacement is placementId and placement is
        // container.
        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        String adPos = record.fromPosition;
        String sourcePlacementId = record.resultCode;
        String mediationModuleName = record.moduleName;
        String mediationPlacement = record.placementId;
        String placement = record.container;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_reward 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.analysisSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_reward 不在分析采样范围内，不上报");
            return;
        }

        // Positional specifiers reorder the arguments: %1$s is the container and %5$s is
        // fromPosition, so the message names the showing slot first and the requesting slot last.
        Log.d("Nova-FOR-TEST", String.format("ad_reward：广告位%1$s的广告获得了奖励，消耗的是%5$s广告位请求的广告，placementId是%2$s，广告源是：%3$s,广告源placementId是%4$s", placement, mediationPlacement, mediationModuleName, sourcePlacementId, adPos));

        Bundle params = new Bundle();
        params.putString("name_s", "ad_reward");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("from_position_s", adPos);                                                      // 从哪个位置发起的广告请求
        params.putString("container_s", placement);                                                 // 广告位
        params.putString("package_s", mediationPlacement);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putLong("from_position_x_l", record.elapsedMillis);
        params.putString("action_s", record.impressionId);                       // impression id
        params.putString("to_position_s", record.toPosition);
        params.putString("module_name_s", mediationModuleName);                                      // 广告源
        params.putString("result_code_s", sourcePlacementId);                                    // 广告源广告位
        // Revenue, currency and precision come straight from AppInfo here (sampleRate,
        // countryCode, osVersion), whereas recordRevenue takes them as arguments.
        params.putDouble("ad_revenue_d", record.revenue);
        params.putString("flag_s", record.currencyCode);
        params.putInt("module_id_l", record.precisionType);
        CloudLogConfig.report(params);
    }

    /**
     * Reports ad_close with the same gates and identifiers as recordReward, but without status,
     * revenue, currency or precision fields. Those keep earlier values on the instance and are not
     * sent.
     */
    public void recordClose(final AppInfo event) {
        this.triggerType = event.secondaryId;
        this.fromPosition = event.fallbackId;
        this.container = event.getPreferredId();
        this.placementId = event.packageName;
        this.adType = event.channelName;
        this.elapsedMillis = android.os.SystemClock.elapsedRealtime() - event.sessionStartMs;
        this.impressionId = event.getFallbackId();
        this.toPosition = event.getSessionId();

        this.moduleName = event.region;
        this.resultCode = event.buildNumber;

        AdEventRecord record = this.copy();

        // Uses the same local-variable mapping as recordReward.
        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        String adPos = record.fromPosition;
        String sourcePlacementId = record.resultCode;
        String mediationModuleName = record.moduleName;
        String mediationPlacement = record.placementId;
        String placement = record.container;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_close 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.analysisSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_close 不在分析采样范围内，不上报");
            return;
        }

        Log.d("Nova-FOR-TEST", String.format("ad_close：广告位%1$s的广告关闭了，消耗的是%5$s广告位请求的广告，placementId是%2$s，广告源是：%3$s,广告源placementId是%4$s", placement, mediationPlacement, mediationModuleName, sourcePlacementId, adPos));

        Bundle params = new Bundle();
        params.putString("name_s", "ad_close");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("from_position_s", adPos);                                                      // 从哪个位置发起的广告请求
        params.putString("container_s", placement);                                                 // 广告位
        params.putString("package_s", mediationPlacement);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putLong("from_position_x_l", record.elapsedMillis);
        params.putString("action_s", record.impressionId);                       // impression id
        params.putString("to_position_s", record.toPosition);
        params.putString("module_name_s", mediationModuleName);                                      // 广告源
        params.putString("result_code_s", sourcePlacementId);                                    // 广告源广告位
        CloudLogConfig.report(params);
    }

    /**
     * Reports ad_response_real. Unlike the other timed events, the duration is measured from
     * lastStopMs, and the status code and description come from the caller.
     */
    public void recordResponseReal(final AppInfo adEvent,
            final int statusCode, final String url) {
        triggerType = adEvent.secondaryId;
        fromPosition = adEvent.fallbackId;
        placementId = adEvent.packageName;
        adType = adEvent.channelName;
        // For example, lastStopMs 10,000 and elapsedRealtime 10,850 give 850 ms. That goes out as
        // from_position_x_l, next to the status code in to_position_y_l.
        elapsedMillis = SystemClock.elapsedRealtime() - adEvent.lastStopMs;
        this.statusCode = statusCode;
        this.url = url;

        toPosition = adEvent.getSessionId();

        moduleName = adEvent.region;
        resultCode = adEvent.buildNumber;

        currencyCode = adEvent.countryCode;
        revenue = adEvent.sampleRate;
        precisionType = adEvent.osVersion;

        AdEventRecord record = this.copy();

        // code is the caller's status, read back from the snapshot.
        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        int code = record.statusCode;

        // Gated by the master switch and important sampling only; unlike recordRequestReal, test
        // sampling is not checked here.
        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_response_real 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.importantSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_response_real 不在重要采样范围内，不上报");
            return;
        }

        // url appears only in this debug message, as %6$s; the bundle below does not carry it.
        Log.d("Nova-FOR-TEST", String.format("ad_response_real：mediation给nova响应广告位%1$s，placementId是%2$s，mediation响应码:%5$s,mediation描述:%6$s，广告源是：%3$s,广告源placementId是%4$s", record.fromPosition, record.placementId, record.moduleName, record.resultCode, code, record.url));

        Bundle params = new Bundle();
        params.putString("name_s", "ad_response_real");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("container_s", record.fromPosition);                                                      // 从哪个位置发起的广告请求
        params.putString("package_s", record.placementId);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putString("to_position_s", record.toPosition);
        params.putLong("from_position_x_l", record.elapsedMillis);                                           // 耗时
        params.putInt("to_position_y_l", code);                                                   // 响应码
        params.putString("module_name_s", record.moduleName);                                      // 广告源
        params.putString("result_code_s", record.resultCode);                                    // 广告源广告位
        params.putDouble("ad_revenue_d", record.revenue);
        params.putString("flag_s", record.currencyCode);
        params.putInt("module_id_l", record.precisionType);
        CloudLogConfig.report(params);
    }

    /**
     * Reports ad_click with the same fields as recordReward, but gated by important sampling
     * instead of analysis sampling.
     */
    public void recordClick(final AppInfo adEvent) {
        this.triggerType = adEvent.secondaryId;
        this.fromPosition = adEvent.fallbackId;
        this.container = adEvent.getPreferredId();
        this.placementId = adEvent.packageName;
        this.adType = adEvent.channelName;
        this.elapsedMillis = android.os.SystemClock.elapsedRealtime() - adEvent.sessionStartMs;
        this.impressionId = adEvent.getFallbackId();
        this.toPosition = adEvent.getSessionId();

        this.moduleName = adEvent.region;
        this.resultCode = adEvent.buildNumber;
        this.currencyCode = adEvent.countryCode;
        this.revenue = adEvent.sampleRate;
        this.precisionType = adEvent.osVersion;

        AdEventRecord record = this.copy();

        // Uses the same local-variable mapping as recordReward.
        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        String adPos = record.fromPosition;
        String sourcePlacementId = record.resultCode;
        String mediationModuleName = record.moduleName;
        String mediationPlacement = record.placementId;
        String placement = record.container;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_click 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.importantSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_click 不在重要采样范围内，不上报");
            return;
        }

        Log.d("Nova-FOR-TEST", String.format("ad_click：广告位%1$s的广告被点击了，消耗的是%5$s广告位请求的广告，placementId是%2$s，广告源是：%3$s,广告源placementId是%4$s", placement, mediationPlacement, mediationModuleName, sourcePlacementId, adPos));

        Bundle params = new Bundle();
        params.putString("name_s", "ad_click");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("from_position_s", adPos);                                                      // 从哪个位置发起的广告请求
        params.putString("container_s", placement);                                                 // 广告位
        params.putString("package_s", mediationPlacement);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putLong("from_position_x_l", record.elapsedMillis);
        params.putString("action_s", record.impressionId);                       // impression id
        params.putString("to_position_s", record.toPosition);
        params.putString("module_name_s", mediationModuleName);                                      // 广告源
        params.putString("result_code_s", sourcePlacementId);                                    // 广告源广告位
        params.putDouble("ad_revenue_d", record.revenue);
        params.putString("flag_s", record.currencyCode);
        params.putInt("module_id_l", record.precisionType);
        CloudLogConfig.report(params);
    }

    /**
     * Reports ad_call_show, timed from lastStartMs. It is the only event that also schedules
     * delayed work. Both the task and the bundle require all three gates to pass: master switch,
     * analysis sampling and test sampling.
     */
    public void recordCallShow(final AppInfo adEvent) {
        triggerType = adEvent.secondaryId;
        fromPosition = adEvent.fallbackId;
        container = adEvent.getPreferredId();
        placementId = adEvent.packageName;
        adType = adEvent.channelName;
        elapsedMillis = SystemClock.elapsedRealtime() - adEvent.lastStartMs;
        statusCode = 200;
        url = "fill";

        impressionId = adEvent.getFallbackId();
        //impressionId
        toPosition = adEvent.getSessionId();
        //adsessionId
        moduleName = adEvent.region;
        resultCode = adEvent.buildNumber;

        AdEventRecord record = this.copy();

        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        String placement = record.placementId;
        // Here adPos is the container field, whereas in reward and close adPos is fromPosition.
        String adPos = record.container;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_call_show 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.analysisSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_call_show 不在分析采样范围内，不上报");
            return;
        }

        if (!logConfig.testSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_call_show 不在测试采样范围内，不上报");
            return;
        }

        Log.d("Nova-FOR-TEST", String.format("ad_call_show：广告位%1$s调用了展示方法，placementId是%2$s", adPos, placement));

        // schedule a follow-up task for this record after one second
        SdkContext.getInstance().runDelayed(new TaskRunnable4(record, 4), 1000L);
        // The delayed task is posted before this bundle is built and receives the snapshot. That
        // snapshot still holds statusCode 200 and url "fill", even though this bundle sends
        // neither.
        Bundle params = new Bundle();
        params.putString("name_s", "ad_call_show");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        // This event sends both from_position_s and container_s, filled from fromPosition and
        // container respectively.
        params.putString("from_position_s", record.fromPosition);                                                      // 从哪个位置发起的广告请求
        params.putString("container_s", adPos);                                                 // 广告位
        params.putString("package_s", placement);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putLong("from_position_x_l", record.elapsedMillis);
        params.putString("to_position_s", record.toPosition);
        params.putString("action_s", record.impressionId);                       // impression id
        params.putString("module_name_s", record.moduleName);                                      // 广告源
        params.putString("result_code_s", record.resultCode);                                    // 广告源广告位
        CloudLogConfig.report(params);
    }

    /**
     * Reports ad_impression with a fixed status of 200 and url "impression", sent as
     * to_position_y_l and url_s. The duration is measured from lastStartMs, the same mark
     * recordCallShow uses.
     */
    public void recordImpression(final AppInfo adEvent) {
        this.triggerType = adEvent.secondaryId;
        this.fromPosition = adEvent.fallbackId;
        this.container = adEvent.getPreferredId();
        this.placementId = adEvent.packageName;
        this.adType = adEvent.channelName;

        // For example, lastStartMs 20,000 and elapsedRealtime 21,200 give 1,200 ms.
        this.elapsedMillis = android.os.SystemClock.elapsedRealtime() - adEvent.lastStartMs;
        this.statusCode = 200;
        this.url = "impression";
        this.impressionId = adEvent.getFallbackId();
        this.toPosition = adEvent.getSessionId();

        this.moduleName = adEvent.region;
        this.resultCode = adEvent.buildNumber;
        this.currencyCode = adEvent.countryCode;
        this.revenue = adEvent.sampleRate;
        this.precisionType = adEvent.osVersion;

        AdEventRecord record = this.copy();

        // Uses the same locals as recordReward except sourcePlacementId; code holds the fixed 200.
        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        String adPos = record.fromPosition;
        String mediationModuleName = record.moduleName;
        String mediationPlacement = record.placementId;
        String placement = record.container;
        int code = record.statusCode;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_impression 日志上报总开关关闭，不上报");
            return;
        }

        // After the master switch, only important sampling is checked.
        if (!logConfig.importantSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_impression 不在重要采样范围内，不上报");
            return;
        }

        Log.d("Nova-FOR-TEST", String.format("ad_impression：广告位%1$s展示了广告，消耗的是%5$s广告位请求的广告，placementId是%2$s，广告源是：%3$s,广告源placementId是%4$s,编码:%6$s,描述:%7$s", placement, mediationPlacement, mediationModuleName, record.resultCode, adPos, code, record.url));

        Bundle params = new Bundle();
        params.putString("name_s", "ad_impression");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("from_position_s", adPos);                                                      // 从哪个位置发起的广告请求
        params.putString("container_s", placement);                                                 // 广告位
        params.putString("package_s", mediationPlacement);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putString("to_position_s", record.toPosition);
        params.putLong("from_position_x_l", record.elapsedMillis);
        params.putInt("to_position_y_l", code);                                                   // 响应码
        params.putString("url_s", record.url);
        params.putString("action_s", record.impressionId);
        params.putString("module_name_s", mediationModuleName);                                      // 广告源
        params.putString("result_code_s", record.resultCode);                                    // 广告源广告位
        params.putDouble("ad_revenue_d", record.revenue);
        params.putString("flag_s", record.currencyCode);
        params.putInt("module_id_l", record.precisionType);
        CloudLogConfig.report(params);
    }

    /**
     * A variant of recordImpression that takes the status and url from the caller and times from
     * lastTouchMs instead of lastStartMs. It sends the same event name, ad_impression, under the
     * same keys.
     */
    public void recordImpressionWithStatus(final AppInfo adEvent,
            final int statusCode,
            final String url) {
        this.triggerType = adEvent.secondaryId;
        this.fromPosition = adEvent.fallbackId;
        this.container = adEvent.getPreferredId();
        this.placementId = adEvent.packageName;
        this.adType = adEvent.channelName;

        this.elapsedMillis = android.os.SystemClock.elapsedRealtime() - adEvent.lastTouchMs;
        this.statusCode = statusCode;
        this.url = url;
        this.impressionId = adEvent.getFallbackId();
        this.toPosition = adEvent.getSessionId();

        this.moduleName = adEvent.region;
        this.resultCode = adEvent.buildNumber;
        this.currencyCode = adEvent.countryCode;
        this.revenue = adEvent.sampleRate;
        this.precisionType = adEvent.osVersion;

        AdEventRecord record = this.copy();

        CloudLogConfig logConfig = (CloudLogConfig) CloudLogRecorder.getInstance().sessionStore.source;
        int code = record.statusCode;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_impression 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.importantSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_impression 不在重要采样范围内，不上报");
            return;
        }

        // Uses the same positional layout as recordImpression's message: container first,
        // fromPosition as %5$s, then the code and url.
        Log.d("Nova-FOR-TEST", String.format("ad_impression：广告位%1$s展示了广告，消耗的是%5$s广告位请求的广告，placementId是%2$s，广告源是：%3$s,广告源placementId是%4$s,编码:%6$s,描述:%7$s", record.container, record.placementId, record.moduleName, record.resultCode, record.fromPosition, code, record.url));

        Bundle params = new Bundle();
        params.putString("name_s", "ad_impression");
        params.putString("category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("from_position_s", record.fromPosition);                                                      // 从哪个位置发起的广告请求
        params.putString("container_s", record.container);                                                 // 广告位
        params.putString("package_s", record.placementId);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putString("to_position_s", record.toPosition);
        params.putLong("from_position_x_l", record.elapsedMillis);
        params.putInt("to_position_y_l", code);                                                   // 响应码
        params.putString("url_s", record.url);
        params.putString("action_s", record.impressionId);
        params.putString("module_name_s", record.moduleName);                                      // 广告源
        params.putString("result_code_s", record.resultCode);                                    // 广告源广告位

        params.putDouble("ad_revenue_d", record.revenue);
        params.putString("flag_s", record.currencyCode);
        params.putInt("module_id_l", record.precisionType);
        CloudLogConfig.report(params);
    }

    /**
     * Reports ad_disable, with no duration, no status and no debug line before sending. Here
     * action_s carries AppInfo.deviceKey instead of an impression id.
     */
    public void recordDisable(final AppInfo adEvent) {
        this.triggerType = adEvent.secondaryId;
        this.fromPosition = adEvent.fallbackId;
        this.action = adEvent.deviceKey;
        this.placementId = adEvent.packageName;
        this.adType = adEvent.channelName;
        this.toPosition = adEvent.getSessionId();

        this.moduleName = adEvent.region;
        this.resultCode = adEvent.buildNumber;

        AdEventRecord record = this.copy();

        // The recorder is fetched once into a local, but only its session-store config is read.
        CloudLogRecorder tracker = CloudLogRecorder.getInstance();
        CloudLogConfig logConfig = (CloudLogConfig) tracker.sessionStore.source;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#ad_disable 日志上报总开关关闭，不上报");
            return;
        }

        if (!logConfig.analysisSampled) {
            Log.d("Nova-CloudLogRecord", "#ad_disable 不在分析采样范围内，不上报");
            return;
        }

        // The name and category go in through bundleOfPairs; the remaining keys are added one by
        // one, as in the other methods.
        Bundle params = BundleFactory.bundleOfPairs(
                "name_s", "ad_disable",
                "category_s", "Trade_Ad");                       // 事件类型为'广告'
        params.putString("trigger_s", record.triggerType);
        params.putString("from_position_s", record.fromPosition);                                                      // 从哪个位置发起的广告请求
        params.putString("package_s", record.placementId);                                                  // 广告位id
        params.putString("type_s", record.adType);                                                        // 广告类型
        params.putString("action_s", record.action);
        params.putString("to_position_s", record.toPosition);
        params.putString("module_name_s", record.moduleName);                                      // 广告源
        params.putString("result_code_s", record.resultCode);                                    // 广告源广告位
        CloudLogConfig.report(params);
    }

    /**
     * Reports impression-level revenue through EventLogger rather than CloudLogConfig.report,
     * using its own key names. placementId gets the loader id argument, packageName goes to
     * mediationPlacementId, and the position argument is never read.
     */
    public void recordRevenue(final AppInfo aAdEvent,
            final String trigger,
            final String aAdPosition,
            final String aAdLoaderId,
            final double aCurrencyValue,
            final String aCurrencyCode,
            final int aPrecisionType) {
        triggerType = trigger;
        impressionId = aAdEvent.getFallbackId();
        fromPosition = aAdEvent.getPreferredId();
        placementId = aAdLoaderId;
        mediationPlacementId = aAdEvent.packageName;
        moduleName = aAdEvent.region;
        adType = aAdEvent.channelName;
        // The revenue bundle does not include this value; it remains only in the record.
        elapsedMillis = System.currentTimeMillis();
        revenue = aCurrencyValue;
        currencyCode = aCurrencyCode;
        precisionType = aPrecisionType;
        toPosition = aAdEvent.getSessionId();

        AdEventRecord record = this.copy();

        CloudLogRecorder tracker = CloudLogRecorder.getInstance();
        CloudLogConfig logConfig = (CloudLogConfig) tracker.sessionStore.source;

        if (!logConfig.logEnabled) {
            Log.d("Nova-CloudLogRecord", "#IMPRESSION_LEVEL_REVENUE_DATA 日志上报总开关关闭，不上报");
            return;
        }

        // After the master switch, the remote value read for nova_ocl_log_enable must equal 1. Any
        // other value logs the aggregation-switch message and sends nothing; important sampling is
        // checked only after this.
        if (cloud.RemoteConfig.getLong("nova_ocl_log_enable", 1L) == 1L) {
            if (!logConfig.importantSampled) {
                Log.d("Nova-CloudLogRecord", "#IMPRESSION_LEVEL_REVENUE_DATA 不在重要采样范围内，不上报");
                return;
            }

            // The key names differ from the cloud-log events: toPosition, the session id, goes out
            // as mediation_name_s, and fromPosition, taken from getPreferredId(), goes out as
            // unit_id_s.
            Bundle bundle = new Bundle();
            bundle.putString("impression_id_s", record.impressionId);
            bundle.putString("mediation_name_s", record.toPosition);
            bundle.putString("network_name_s", record.moduleName);
            bundle.putString("ad_type_s", record.adType);
            bundle.putString("placement_id_s", record.placementId);
            bundle.putString("unit_id_s", record.fromPosition);
            bundle.putDouble("ad_revenue_d", record.revenue);
            bundle.putString("currency_code_s", record.currencyCode);
            bundle.putInt("precision_type_l", record.precisionType);
            bundle.putString("mediation_placement_id_s", record.mediationPlacementId);
            // The event is sent only when EventLoggerHolder holds a logger. When it is null, the
            // bundle is still built and written to the debug log but not reported.
            EventLogger logger = EventLoggerHolder.logger;
            if (logger != null) {
                logger.logEvent(84067445, bundle);
            }
            Log.d("Nova-CloudLogRecord", "#logRevenue：" + bundle.toString());
        } else {
            Log.d("Nova-CloudLogRecord", "#IMPRESSION_LEVEL_REVENUE_DATA 日志上报聚合开关关闭，不上报");
        }
    }

    /**
     * A field-by-field shallow copy of all seventeen fields. Strings are immutable, so later
     * reassignment on the original does not affect the copy. A field added to the class must also
     * be added here, or snapshots will hold its default value.
     */
    public AdEventRecord copy() {
        final AdEventRecord copy = new AdEventRecord();
        copy.triggerType = this.triggerType;
        copy.toPosition = this.toPosition;
        copy.fromPosition = this.fromPosition;
        copy.container = this.container;
        copy.placementId = this.placementId;
        copy.adType = this.adType;
        copy.action = this.action;
        copy.elapsedMillis = this.elapsedMillis;
        copy.statusCode = this.statusCode;
        copy.url = this.url;
        copy.impressionId = this.impressionId;

        copy.mediationPlacementId = this.mediationPlacementId;
        copy.moduleName = this.moduleName;
        copy.resultCode = this.resultCode;

        copy.revenue = this.revenue;
        copy.currencyCode = this.currencyCode;
        copy.precisionType = this.precisionType;
        return copy;
    }
}
