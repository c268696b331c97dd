package com.garrilia.story.statistics;

import android.os.Bundle;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import renvolix.BuildConfig;
import kotlin.text.StringsKt;

/**
 * 统计事件记录器
 * 提供各种类型的事件记录方法
 */
public final class EventLogger {

    // 调试相关常量
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG_ENABLED = BuildConfig.DEBUG;

    /**
     * 基础事件发送方法
     * @param eventId 事件ID
     * @param bundle 参数包
     */
    private static void sendEvent(int eventId, Bundle bundle) {
        ProgramHolder.getInstance().logEvent(eventId, bundle);
    }

    /**
     * 记录仅包含事件名称的基础事件
     * @param event 事件名称
     */
    public static void logEvent(String event) {
        logFullEvent(event, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * 记录包含两个长整型、两个字符串和一个浮点数字段的事件
     */
    public static void logMetricEvent(
            String event,
            Long startTime,
            Long duration,
            String category,
            String action,
            Double metricValue
    ) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + event
                    + StringDecoder.decode("")
                    + startTime
                    + StringDecoder.decode("")
                    + duration
                    + StringDecoder.decode("")
                    + category
                    + StringDecoder.decode("")
                    + action
                    + StringDecoder.decode("")
                    + metricValue);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        if (startTime != null) extra.putLong(StringDecoder.decode(""), startTime);
        if (duration != null) extra.putLong(StringDecoder.decode(""), duration);
        if (category != null) extra.putString(StringDecoder.decode(""), category);
        if (action != null) extra.putString(StringDecoder.decode(""), action);
        if (metricValue != null) extra.putDouble(StringDecoder.decode(""), metricValue);

        sendEvent(67287669, extra);
    }

    /**
     * 记录键值对形式的事件
     */
    public static void logPairEvent(String event, String name) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + event
                    + StringDecoder.decode("")
                    + name);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        extra.putString(StringDecoder.decode(""), name);

        sendEvent(84070517, extra);
    }

    /**
     * 记录详细操作事件
     * 除事件名称外的字段均为可选
     */
    public static void logDetailEvent(
            String event,
            String mode,
            Long duration,
            Integer status,
            String source,
            String category,
            String level,
            String editable,
            String privacy
    ) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + event
                    + StringDecoder.decode("")
                    + mode
                    + StringDecoder.decode("")
                    + duration
                    + StringDecoder.decode("")
                    + status
                    + StringDecoder.decode("")
                    + source
                    + StringDecoder.decode("")
                    + category
                    + StringDecoder.decode("")
                    + level
                    + StringDecoder.decode("")
                    + editable
                    + StringDecoder.decode("")
                    + privacy);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        if (mode != null) extra.putString(StringDecoder.decode(""), mode);
        if (duration != null) extra.putLong(StringDecoder.decode(""), duration);
        if (status != null) extra.putInt(StringDecoder.decode(""), status);
        if (source != null) extra.putString(StringDecoder.decode(""), source);
        if (category != null) extra.putString(StringDecoder.decode(""), category);
        if (level != null) extra.putString(StringDecoder.decode(""), level);
        if (editable != null) extra.putString(StringDecoder.decode(""), editable);
        if (privacy != null) extra.putString(StringDecoder.decode(""), privacy);

        sendEvent(67240821, extra);
    }

    /**
     * 记录字符串键值对事件
     * 前两个字段必填，后两个字段可选
     */
    public static void logStringPairEvent(
            String event,
            String name,
            String error,
            String title
    ) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + event
                    + StringDecoder.decode("")
                    + name
                    + StringDecoder.decode("")
                    + error
                    + StringDecoder.decode("")
                    + title);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        extra.putString(StringDecoder.decode(""), name);
        if (error != null) extra.putString(StringDecoder.decode(""), error);
        if (title != null) extra.putString(StringDecoder.decode(""), title);

        sendEvent(84070773, extra);
    }

    /**
     * 记录包含八个字符串字段和两个长整型字段的事件
     */
    public static void logLongDetailEvent(
            String event,
            String message,
            String tag,
            String type,
            String method,
            String position,
            Long startPosition,
            String resultType,
            String source,
            Long endPosition
    ) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + event
                    + StringDecoder.decode("")
                    + message
                    + StringDecoder.decode("")
                    + tag
                    + StringDecoder.decode("")
                    + type
                    + StringDecoder.decode("")
                    + position
                    + StringDecoder.decode("")
                    + method
                    + StringDecoder.decode("")
                    + startPosition
                    + StringDecoder.decode("")
                    + source
                    + StringDecoder.decode("")
                    + resultType
                    + StringDecoder.decode("")
                    + endPosition);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        if (message != null) extra.putString(StringDecoder.decode(""), message);
        if (tag != null) extra.putString(StringDecoder.decode(""), tag);
        if (type != null) extra.putString(StringDecoder.decode(""), type);
        if (method != null) extra.putString(StringDecoder.decode(""), method);
        if (position != null) extra.putString(StringDecoder.decode(""), position);
        if (startPosition != null) extra.putLong(StringDecoder.decode(""), startPosition);
        if (resultType != null) extra.putString(StringDecoder.decode(""), resultType);
        if (source != null) extra.putString(StringDecoder.decode(""), source);
        if (endPosition != null) extra.putLong(StringDecoder.decode(""), endPosition);

        sendEvent(67240565, extra);
    }

    /**
     * 记录七字段事件
     * 用于记录包含七个字段的事件信息
     */
    public static void logSevenFieldEvent(
            String event,
            String view,
            String inference,
            String container,
            String element,
            String evaluation,
            String behavior
    ) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + event
                    + StringDecoder.decode("")
                    + view
                    + StringDecoder.decode("")
                    + inference
                    + StringDecoder.decode("")
                    + container
                    + StringDecoder.decode("")
                    + element
                    + StringDecoder.decode("")
                    + evaluation
                    + StringDecoder.decode("")
                    + behavior);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        if (view != null) extra.putString(StringDecoder.decode(""), view);
        if (inference != null) extra.putString(StringDecoder.decode(""), inference);
        if (container != null) extra.putString(StringDecoder.decode(""), container);
        if (element != null) extra.putString(StringDecoder.decode(""), element);
        if (evaluation != null) extra.putString(StringDecoder.decode(""), evaluation);
        if (behavior != null) extra.putString(StringDecoder.decode(""), behavior);

        sendEvent(84061813, extra);
    }

    /**
     * 记录九字段事件
     * 用于记录包含九个字段的事件信息，不输出调试日志
     */
    public static void logNineFieldEvent(
            String event,
            String offline,
            String errorMessage,
            String triggerType,
            String targetContent,
            String sourcePath,
            String fontSize,
            String contentLength,
            String usageMode
    ) {
        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        if (offline != null) extra.putString(StringDecoder.decode(""), offline);
        if (errorMessage != null) extra.putString(StringDecoder.decode(""), errorMessage);
        if (triggerType != null) extra.putString(StringDecoder.decode(""), triggerType);
        if (targetContent != null) extra.putString(StringDecoder.decode(""), targetContent);
        if (sourcePath != null) extra.putString(StringDecoder.decode(""), sourcePath);
        if (fontSize != null) extra.putString(StringDecoder.decode(""), fontSize);
        if (contentLength != null) extra.putString(StringDecoder.decode(""), contentLength);
        if (usageMode != null) extra.putString(StringDecoder.decode(""), usageMode);

        sendEvent(84036981, extra);
    }

    /**
     * 记录详细操作事件
     * 除事件名称外的字段均为可选
     */
    public static void logRichEvent(
            String event,
            String errorLog,
            String productId,
            String outputPath,
            String vipType,
            String productName,
            String transactionId,
            String triggerType,
            String operationType,
            String errorMessage,
            String fileSize,
            Integer resultCode,
            String accountId,
            String entryContext
    ) {
        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + event
                    + StringDecoder.decode("")
                    + errorLog
                    + StringDecoder.decode("")
                    + transactionId
                    + StringDecoder.decode("")
                    + productId
                    + StringDecoder.decode("")
                    + outputPath
                    + StringDecoder.decode("")
                    + triggerType
                    + StringDecoder.decode("")
                    + vipType
                    + StringDecoder.decode("")
                    + productName
                    + StringDecoder.decode("")
                    + transactionId
                    + StringDecoder.decode("")
                    + operationType
                    + StringDecoder.decode("")
                    + errorMessage
                    + StringDecoder.decode("")
                    + fileSize
                    + StringDecoder.decode("")
                    + accountId
                    + StringDecoder.decode("")
                    + entryContext);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        if (errorLog != null) extra.putString(StringDecoder.decode(""), errorLog);
        if (productId != null) extra.putString(StringDecoder.decode(""), productId);
        if (outputPath != null) extra.putString(StringDecoder.decode(""), outputPath);
        if (vipType != null) extra.putString(StringDecoder.decode(""), vipType);
        if (productName != null) extra.putString(StringDecoder.decode(""), productName);
        if (triggerType != null) extra.putString(StringDecoder.decode(""), triggerType);
        if (transactionId != null) extra.putString(StringDecoder.decode(""), transactionId);
        if (operationType != null) extra.putString(StringDecoder.decode(""), operationType);
        if (errorMessage != null) extra.putString(StringDecoder.decode(""), errorMessage);
        if (fileSize != null) extra.putString(StringDecoder.decode(""), fileSize);
        if (resultCode != null) extra.putInt(StringDecoder.decode(""), resultCode);
        if (accountId != null) extra.putString(StringDecoder.decode(""), accountId);
        if (entryContext != null) extra.putString(StringDecoder.decode(""), entryContext);

        sendEvent(67244405, extra);
    }

    /**
     * 记录完整事件信息
     * 用于记录包含所有可能字段的完整事件信息
     * @param eventName 事件名称，为空或仅含空白时不记录
     */
    public static void logFullEvent(
            String eventName,
            String language,
            String featureName,
            String editable,
            String errorMessage,
            String sceneType,
            String errorCode,
            String privacy,
            String vipSource,
            String publicStatus,
            String resultCode,
            String contentLength,
            Integer language2,
            String featureName2,
            String editable2
    ) {
        if (eventName == null || StringsKt.isBlank(eventName) || eventName.length() == 0) return;

        if (DEBUG_ENABLED) {
            Log.d(TAG, StringDecoder.decode("")
                    + eventName
                    + StringDecoder.decode("")
                    + language
                    + StringDecoder.decode("")
                    + featureName
                    + StringDecoder.decode("")
                    + editable
                    + StringDecoder.decode("")
                    + errorMessage
                    + StringDecoder.decode("")
                    + sceneType
                    + StringDecoder.decode("")
                    + errorCode
                    + StringDecoder.decode("")
                    + privacy
                    + StringDecoder.decode("")
                    + vipSource
                    + StringDecoder.decode("")
                    + publicStatus
                    + StringDecoder.decode("")
                    + resultCode
                    + StringDecoder.decode("")
                    + contentLength);
        }

        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), eventName);
        if (language != null) extra.putString(StringDecoder.decode(""), language);
        if (featureName != null) extra.putString(StringDecoder.decode(""), featureName);
        if (editable != null) extra.putString(StringDecoder.decode(""), editable);
        if (errorMessage != null) extra.putString(StringDecoder.decode(""), errorMessage);
        if (sceneType != null) extra.putString(StringDecoder.decode(""), sceneType);
        if (errorCode != null) extra.putString(StringDecoder.decode(""), errorCode);
        if (privacy != null) extra.putString(StringDecoder.decode(""), privacy);
        if (vipSource != null) extra.putString(StringDecoder.decode(""), vipSource);
        if (publicStatus != null) extra.putString(StringDecoder.decode(""), publicStatus);
        if (resultCode != null) extra.putString(StringDecoder.decode(""), resultCode);
        if (contentLength != null) extra.putString(StringDecoder.decode(""), contentLength);
        if (language2 != null) extra.putInt(StringDecoder.decode(""), language2);
        if (featureName2 != null) extra.putString(StringDecoder.decode(""), featureName2);
        if (editable2 != null) extra.putString(StringDecoder.decode(""), editable2);

        sendEvent(67262581, extra);
    }

    /**
     * 记录基础事件
     * 用于记录仅包含事件名称的基础事件
     * @param event 事件名称
     */
    public static void logBasicEvent(String event) {
        logRichEvent(event, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * 记录可选字段事件
     * 用于记录包含可选字段的事件信息
     * @param event 事件名称
     */
    public static void logOptionalEvent(
            String event,
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            String sixth,
            String seventh,
            String eighth
    ) {
        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode(""), event);
        if (first != null) extra.putString(StringDecoder.decode(""), first);
        if (eighth != null) extra.putString(StringDecoder.decode(""), eighth);
        if (second != null) extra.putString(StringDecoder.decode(""), second);
        if (third != null) extra.putString(StringDecoder.decode(""), third);
        if (fourth != null) extra.putString(StringDecoder.decode(""), fourth);
        if (fifth != null) extra.putString(StringDecoder.decode(""), fifth);
        if (sixth != null) extra.putString(StringDecoder.decode(""), sixth);
        if (seventh != null) extra.putString(StringDecoder.decode(""), seventh);

        sendEvent(84037237, extra);
    }
}
