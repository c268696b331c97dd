/*
 * Builds analytics events and hands them to StatisticsReporter. Each public function copies its
 * arguments into an Android Bundle under fixed string keys, then passes that bundle with its own
 * fixed integer event id to the private logEvent. Optional arguments left null are skipped, so the
 * reporter sees only the fields that were supplied, while the fields put directly through bundleOf
 * are stored even when null. When DEBUG is set, most functions first write a one-line summary to
 * Logcat under the "statistic" tag. The only shared state is TAG and DEBUG, and no call depends on
 * an earlier one within this code.
 */
package com.garrilia.story.statistics

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf

import com.garrilia.story.base.common.AppConfig

import renvolix.StatisticsReporter

/**
 * Logcat tag used by every debug line written here.
 */
private const val TAG = "statistic"
/**
 * Read once when this file's top-level state is initialized, then checked before each debug Log.d
 * call; it controls only the logging, never whether an event is sent.
 */
private val DEBUG = AppConfig.DEBUG

/**
 * 按钮、item的点击、长按、拖动事件
 */
@JvmOverloads
fun logClick(
    name: String?,//事件名称 String
    from: String? = null,//模块入口来源 String
    category: String? = null,//事件的辅助分类 String
    type: String? = null,//事件的子分类 String
    text: String? = null,//入口展示的文字 String
    url: String? = null,//跳转落地页 String
    style: String? = null,//样式 String
    animation: String? = null,//动画名称
    id: String? = null,//item的id String
    flag: String? = null,//通用标志 String
    container: String? = null,//所属容器名称 String
    resultCode: String? = null,//结果码 String
    selectionPosition: Int? = null,//当前选项的位置 Int
    packageName: String? = null,//当前跳转的包名 String
    toDestination: String? = null,//到达页面 String
    action: String? = null,//行为事件 String
    location: String? = null,//位置 String
    ptype: String? = null,//点击类型 String
    launcherName: String? = null,//当前跳转的启动项 String
    page: String? = null,//所在页面 String
    pageName: String? = null,//页面名称 String
    function: String? = null,//功能 String
    source: String? = null,
    desc: String? = null,
    vipState: String? = null,
    eventPage: String? = null,
    link: String? = null,
    contentId: String? = null,
) {
    // 名称为空或全为空白时不上报
    if (name.isNullOrBlank() || name.isEmpty()) return
    // Logging happens before the bundle is built, so the debug line shows the raw arguments, with
    // nulls printed as "null".
    if (DEBUG)
        Log.d(
            TAG,
            "logClick name:$name,from:$from,category:$category,type:$type,text:$text,url:$url,style:$style,animation:$animation,id:$id,flag:$flag,container:$container,resultCode:$resultCode"
        )
    // Name is known to be non-blank here because of the guard above. Every later field is put only
    // when non-null, so an empty string is still sent while null leaves the key out. Example:
    // logClick("share", from = "home", selectionPosition = 3) yields name_s="share",
    // from_source_s="home" and selection_position_l=3, and nothing else, sent with id 67262581.
    val bundle = bundleOf("name_s" to name)
    from?.let { bundle.putString("from_source_s", from) }
    category?.let { bundle.putString("category_s", category) }
    type?.let { bundle.putString("type_s", it) }
    text?.let { bundle.putString("text_s", it) }
    url?.let { bundle.putString("url_s", it) }
    style?.let { bundle.putString("style_s", it) }
    animation?.let { bundle.putString("animation_s", it) }
    id?.let { bundle.putString("id_s", it) }
    flag?.let { bundle.putString("flag_s", it) }
    container?.let { bundle.putString("container_s", it) }
    resultCode?.let { bundle.putString("result_code_s", it) }
    // Stored with putInt, so readers of this key get an Int and must use getInt even though the
    // key ends in _l.
    selectionPosition?.let { bundle.putInt("selection_position_l", it) }
    packageName?.let { bundle.putString("package_s", it) }
    toDestination?.let { bundle.putString("to_destination_s", it) }
    action?.let { bundle.putString("action_s", it) }
    location?.let { bundle.putString("location_s", it) }
    ptype?.let { bundle.putString("ptype_s", it) }
    launcherName?.let { bundle.putString("launcher_name_s", it) }
    page?.let { bundle.putString("page_s", it) }
    pageName?.let { bundle.putString("page_name_s", it) }
    function?.let { bundle.putString("function_s", it) }
    source?.let { bundle.putString("source_s", it) }
    desc?.let { bundle.putString("desc_s", it) }
    vipState?.let { bundle.putString("vip_state_s", it) }
    eventPage?.let { bundle.putString("event_page_s", it) }
    link?.let { bundle.putString("link_s", it) }
    contentId?.let { bundle.putString("content_id_s", it) }
    logEvent(67262581, bundle)
}

@JvmOverloads
fun logContentClick(
    name: String?,//事件名称 String
    container: String? = null,//所处容器 String
    contentId: String? = null,//内容 id String
    subClassId: String? = null,//二级分类 id String
    strategy: String? = null,//策略
    contentType: String? = null,//内容类型
    flag: String? = null,//通用标识
    position: String? = null,//当前显示位置
    fromSource: String? = null,//来源类型 String
) {
    // bundleOf stores a null value under its key, so name_s is always present, holding null when
    // name is null.
    val bundle = bundleOf("name_s" to name)
    container?.let { bundle.putString("container_s", it) }
    contentId?.let { bundle.putString("content_id_s", it) }
    subClassId?.let { bundle.putString("sub_class_id_s", it) }
    strategy?.let { bundle.putString("strategy_s", it) }
    contentType?.let { bundle.putString("content_type_s", it) }
    flag?.let { bundle.putString("flag_s", it) }
    position?.let { bundle.putString("position_s", it) }
    fromSource?.let { bundle.putString("from_source_s", it) }
    logEvent(84036981, bundle)
}

fun logContentPlay(
    name: String?,
    loadingDuration: Long? = null,//当前内容加载时长 Long
    preloadingDuration: Long? = null,//当前预加载时长 Long
    contentId: String? = null,//当前内容 id String
    flag: String? = null,// 通用标识 String
    percentage:Double?=null,//百分比 Double
    catonTime: Long? = null
) {
    if (DEBUG)
        Log.d(
            TAG,
            "logContentPlay name:$name,loadingDuration:$loadingDuration,preloadingDuration:$preloadingDuration,content_id:$contentId,flag:$flag,percentage:$percentage"
        )
    val bundle = bundleOf("name_s" to name)
    // Durations are stored as the raw Long values. No unit conversion happens here, so callers
    // choose the unit and must keep it consistent across calls.
    loadingDuration?.let { bundle.putLong("loading_duration_l", it) }
    preloadingDuration?.let { bundle.putLong("pre_loading_duration_l", it) }
    contentId?.let { bundle.putString("content_id_s", it) }
    flag?.let { bundle.putString("flag_s", it) }
    // The only value in this file stored with putDouble, under a _d key.
    percentage?.let { bundle.putDouble("percentage_d", it) }
    catonTime?.let { bundle.putLong("caton_time_l", it) }
    logEvent(67287669, bundle)
}

/**
 * Records an impression of a content item. It uses the same keys as logContentClick plus text_s,
 * and it is sent under its own event id, 84037237, rather than the click's 84036981. It has no
 * name guard and no debug log.
 */
@JvmOverloads
fun logContentShow(
    name: String?,
    container: String? = null,//所处容器 String
    contentId: String? = null,//内容ID String
    subClassId: String? = null,//二级分类ID String
    strategy: String? = null,//策略 String
    contentType: String? = null,//内容类型 String
    position: String? = null,//当前显示位置
    fromSource: String? = null,//来源类型 String
    text: String? = null,//展示的文字 String
) {
    val bundle = bundleOf("name_s" to name)
    container?.let { bundle.putString("container_s", it) }
    text?.let { bundle.putString("text_s", it) }
    contentId?.let { bundle.putString("content_id_s", it) }
    subClassId?.let { bundle.putString("sub_class_id_s", it) }
    strategy?.let { bundle.putString("strategy_s", it) }
    contentType?.let { bundle.putString("content_type_s", it) }
    position?.let { bundle.putString("position_s", it) }
    fromSource?.let { bundle.putString("from_source_s", it) }
    logEvent(84037237, bundle)
}

/**
 *
 * 下载事件
 * @param name String? 事件名称
 * @param id String? id
 * @param fileSize Long?文件大小
 * @param take Int?耗时
 * @param fromSource String?来源
 * @param resultCode String?
 * @param resultInfo String?
 * @param action String?
 * @param text String?
 */
@JvmOverloads
fun logDownload(
    name: String?,
    id: String? = null,//item的id String
    fileSize: Long? = null,//文件大小
    take: Int? = null,//耗时
    fromSource: String? = null,//来源
    resultCode: String? = null,//结果码
    resultInfo: String? = null,//结果信息
    action: String? = null,//行为
    text: String? = null,//展示的内容
) {
    if (DEBUG)
        Log.d(
            TAG,
            "logDownload name:$name,id:$id,fileSize:$fileSize,take:$take,from:$fromSource,resultCode:$resultCode,resultInfo:$resultInfo,action:$action,text:$text"
        )
    // fileSize goes in as a Long, while take goes in as an Int through putInt. Readers must
    // therefore use getLong for file_size_l and getInt for take_l.
    val bundle = bundleOf("name_s" to name)
    id?.let { bundle.putString("id_s", it) }
    fileSize?.let { bundle.putLong("file_size_l", it) }
    take?.let { bundle.putInt("take_l", it) }
    fromSource?.let { bundle.putString("from_source_s", it) }
    resultCode?.let { bundle.putString("result_code_s", it) }
    resultInfo?.let { bundle.putString("result_info_s", it) }
    action?.let { bundle.putString("action_s", it) }
    text?.let { bundle.putString("text_s", it) }
    logEvent(67240821, bundle)
}

/**
 * 事件
 * @param id Int 事件 id
 * @param bundle Bundle 携带的参数
 */
private fun logEvent(id: Int, bundle: Bundle) {
    // The single exit for every event in this file: it forwards the id and bundle to the shared
    // StatisticsReporter instance, so redirecting all events only means changing this line.
    StatisticsReporter.instance.logEvent(id, bundle)
}

//新手引导事件
fun logNewGuide(
    page: String?,//当前引导页
    action: String?,//行为事件
) {
    if (DEBUG)
        Log.d(TAG, "logNewGuide page:$page,action:$action")
    // Both keys are always written and hold null when the caller passes null, because neither
    // parameter has a default or a null check.
    val bundle =
        bundleOf(
            "page_s" to page,
            "action_s" to action
        )
    logEvent(84070517, bundle)
}

/**
 * 新手引导付费墙事件
 * @param guideStyle String?,新手引导版本
 * @param action String?,行为事件
 * @param priceStyle String?,单价选项版本
 * @param priceId String?,单价选项 ID
 */
fun logNewGuideIAP(
    guideStyle: String?,
    action: String?,
    priceStyle: String? = null,
    priceId: String? = null,
) {
    if (DEBUG)
        Log.d(
            TAG,
            "logNewGuideIAP guideStyle:$guideStyle,action:$action,priceStyle:$priceStyle,priceId:$priceId"
        )
    // Guide style and action have no defaults, so they must be given and are always stored. The
    // two price fields below are added only when non-null.
    val bundle =
        bundleOf(
            "guide_style_s" to guideStyle,
            "action_s" to action,
        )
    priceStyle?.let { bundle.putString("price_style_s", it) }
    priceId?.let { bundle.putString("price_id_s", it) }
    logEvent(84070773, bundle)
}

/**
 * 新手引导付费墙点击购买事件
 */
fun logNewGuideIAPToBuy(
    guideStyle: String?,
    priceStyle: String? = null,
    priceId: String? = null,
    result: String? = null,
    resultInfo: String? = null,
    resultCode: String? = null,
    type: String? = null
) {
    if (DEBUG) {
        Log.d(
            TAG,
            "logNewGuideIAPToBuy guideStyle:$guideStyle,priceStyle:$priceStyle,priceId:$priceId,result:$result,resultInfo:$resultInfo,resultCode:$resultCode,type:$type"
        )
    }
    // Only guide_style_s is always present. The price, result, result info, result code and type
    // keys are each added only when their argument is non-null, so one call can carry any subset
    // of them.
    val bundle =
        bundleOf(
            "guide_style_s" to guideStyle,
        )
    priceStyle?.let { bundle.putString("price_style_s", it) }
    priceId?.let { bundle.putString("price_id_s", it) }
    result?.let { bundle.putString("result_s", it) }
    resultInfo?.let { bundle.putString("result_info_s", it) }
    resultCode?.let { bundle.putString("result_code_s", it) }
    type?.let { bundle.putString("type_s", it) }
    logEvent(84061813, bundle)
}

/**
 *
 * 其他操作事件
 * @param name String? 事件名称
 * @param from String?
 * @param category String?
 * @param fromPosition String?  起始位置
 * @param toPosition String?  最终位置
 * @param url String?
 * @param type String? 类型
 * @param animation String? 动画名称
 * @param resultCode String?
 * @param trigger String?  触发方式
 * @param action String?
 * @param toPositionX Int?  点击位置
 * @param packageName String? 当前跳转的包名
 * @param container String? 容器名称
 */
@JvmOverloads
fun logOperation(
    name: String?,
    from: String? = null,
    category: String? = null,
    fromPosition: String? = null,//起始位置
    toPosition: String? = null,//最终位置
    url: String? = null,//落地页
    type: String? = null,//类型
    animation: String? = null,//动画名称
    resultCode: String? = null,//结果码
    trigger: String? = null,//触发方式
    action: String? = null,//行为事件
    toPositionX: Int? = null,//点击位置
    packageName: String? = null,//当前跳转的包名
    container: String? = null,//容器名称
    deeplink: String? = null,//跳转链接
    msgId: String? = null,//推送消息id
    operation: String? = null,//操作名称
    contentId: String? = null,//内容id
    extInfo: String? = null,//附加信息
    pageName: String? = null,//页面名称
) {
    if (DEBUG)
        Log.d(
            TAG,
            "logOperation name:$name,from:$from,type:$type,category:$category,fromPosition:$fromPosition,animation:$animation,toPosition:$toPosition,url:$url,type:$type,resultCode:$resultCode,trigger:$trigger,action:$action,package:$packageName,container:$container"
        )
    // from is stored under from_source_s, the same key that logClick and logShow use for their
    // from argument, so all three events use one field name for the source.
    val bundle = bundleOf("name_s" to name)
    from?.let { bundle.putString("from_source_s", it) }
    category?.let { bundle.putString("category_s", it) }
    fromPosition?.let { bundle.putString("from_position_s", it) }
    toPosition?.let { bundle.putString("to_position_s", it) }
    url?.let { bundle.putString("url_s", it) }
    animation?.let { bundle.putString("animation_s", it) }
    type?.let { bundle.putString("type_s", it) }
    resultCode?.let { bundle.putString("result_code_s", it) }
    trigger?.let { bundle.putString("trigger_s", it) }
    action?.let { bundle.putString("action_s", it) }
    // The click position is stored as an Int through putInt under an _l key, so readers must use
    // getInt.
    toPositionX?.let { bundle.putInt("to_position_x_l", it) }
    packageName?.let { bundle.putString("package_s", it) }
    container?.let { bundle.putString("container_s", it) }
    deeplink?.let { bundle.putString("deeplink_s", it) }
    msgId?.let { bundle.putString("msg_id_s", it) }
    operation?.let { bundle.putString("operation_s", it) }
    contentId?.let { bundle.putString("content_id_s", it) }
    extInfo?.let { bundle.putString("ext_info_s", it) }
    pageName?.let { bundle.putString("page_name_s", it) }
    logEvent(67244405, bundle)
}

/**
 *
 * 显示状态相关事件
 * @param name String? 事件名称
 * @param from String?
 * @param type String? 类型
 * @param text String? 入口展示的文字
 * @param animation String? 动画
 * @param style String? 样式
 * @param duration Long?  显示时间
 * @param container String? 容器名称
 * @param flag String? 描述标记
 * @param interval Long? 时间间隔
 *
 */
@JvmOverloads
fun logShow(
    name: String?,
    from: String? = null,
    type: String? = null,
    text: String? = null,
    animation: String? = null,
    style: String? = null,
    duration: Long? = null,
    container: String? = null,
    flag: String? = null,
    interval: Long? = null,
    id: String? = null,
    tag: String? = null,
    sourceType: String? = null,
    templateId: String? = null,
    displayIndex: String? = null,
    preAb: String? = null,
    payCategory: Long? = null,
    itemId: String? = null,
    positionId: String? = null,
    contentId: String? = null,
    location: String? = null,
    desc: String? = null,
    topic: String? = null,
    extra: String? = null,
    classify: String? = null,
) {
    // Printed before the bundle is built. It covers the leading arguments only; the bundle below
    // is the full record of what is sent.
    if (DEBUG)
        Log.d(
            TAG,
            "logShow name:$name,from:$from,type:$type,text:$text,style:$style,animation:$animation,duration:$duration,flag:$flag,container:$container,interval:$interval,id:$id"
        )
    // Example: logShow("banner", duration = 1500L, payCategory = 2L) yields name_s="banner",
    // duration_l=1500 and pay_category_l=2, sent with id 67240565. Every other key is absent.
    val bundle = bundleOf("name_s" to name)
    from?.let { bundle.putString("from_source_s", it) }
    type?.let { bundle.putString("type_s", it) }
    text?.let { bundle.putString("text_s", it) }
    animation?.let { bundle.putString("animation_s", it) }
    style?.let { bundle.putString("style_s", it) }
    duration?.let { bundle.putLong("duration_l", it) }
    container?.let { bundle.putString("container_s", it) }
    flag?.let { bundle.putString("flag_s", it) }
    interval?.let { bundle.putLong("interval_l", it) }
    id?.let { bundle.putString("id_s", it) }
    tag?.let { bundle.putString("tag_s", it) }
    sourceType?.let { bundle.putString("source_type_s", it) }
    templateId?.let { bundle.putString("template_id_s", it) }
    displayIndex?.let { bundle.putString("display_index_s", it) }
    preAb?.let { bundle.putString("pre_ab_s", it) }
    // duration, interval and payCategory are the only Long fields here. Everything else is a
    // String, including displayIndex and positionId, so callers must turn numbers into text before
    // passing them.
    payCategory?.let { bundle.putLong("pay_category_l", it) }
    itemId?.let { bundle.putString("item_id_s", it) }
    positionId?.let { bundle.putString("position_id_s", it) }
    contentId?.let { bundle.putString("content_id_s", it) }
    location?.let { bundle.putString("location_s", it) }
    desc?.let { bundle.putString("desc_s", it) }
    topic?.let { bundle.putString("topic_s", it) }
    extra?.let { bundle.putString("extra_s", it) }
    classify?.let { bundle.putString("classify_s", it) }
    // Unlike logClick, a null name still reaches the reporter, because name_s is stored through
    // bundleOf without a check.
    logEvent(67240565, bundle)
}
