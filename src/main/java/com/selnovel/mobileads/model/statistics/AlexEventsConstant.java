package com.selnovel.mobileads.model.statistics;

import com.garrilia.story.android.StringResolver;

public class AlexEventsConstant {

    public static final int XALEX_SEARCH = 67262837;
    public static final int XALEX_CLICK = 67262581;
    public static final int XALEX_CHECK = 67243125;
    public static final int XALEX_LIST_EDIT = 67243381;
    public static final int XALEX_SHARE = 67241845;
    public static final int XALEX_MOVE = 67241077;
    public static final int XALEX_SHOW = 67240565;
    public static final int XALEX_DOWNLOAD = 67240821;
    public static final int XALEX_HIDE = 67247733;
    public static final int XALEX_SUGGESTION = 67247221;
    public static final int XALEX_DEBUG = 67247477;
    public static final int XALEX_URL_REQUEST = 67244149;
    public static final int XALEX_OPERATION = 67244405;
    public static final int XALEX_SET_STATE = 67248245;
    public static final int XALEX_SELECT = 67300725;
    public static final int XALEX_COUNT = 67297397;
    public static final int XALEX_CONTENT_SHOW = 84037237;
    public static final int XALEX_CONTENT_CLICK = 84036981;
    public static final int XALEX_CONTENT_DISPLAY = 67287669;
    public static final int XALEX_CONTENT_SHARE = 67287925;
    public static final int XALEX_CONTENT_DOWNLOAD = 67287157;
    public static final int XALEX_CONTENT_FAVORITE = 67287413;
    public static final int XALEX_CONTENT_COMMENT = 67286389;
    public static final int XALEX_CHANNEL_SUBSCRIBE = 67286133;
    public static final int XALEX_NOTIFICATION = 67280245;
    public static final int XALEX_PUSH_OPERATION = 84036213;
    public static final int XALEX_IAP_GUIDE_SHOW = 84017525;
    public static final int XALEX_IAP_GUIDE_CLICK = 84024949;
    public static final int XALEX_IAP_PAY_SHOW = 84025205;
    public static final int XALEX_IAP_PAY_CLICK = 84024437;
    public static final int XALEX_IAP_PAYMENT = 84024693;
    public static final int XALEX_PROFILER_IMAGE_PROFILE = 67245173;
    public static final int XALEX_PROFILER_IMAGE_PREDICTION = 67245941;

    public static final String XALEX_CLICK_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_CATEGORY_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_TYPE_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_STYLE_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_ANIMATION_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_PACKAGE_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_POSITION_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_POSITION_X_INT = StringResolver.decrypt("");
    public static final String XALEX_CLICK_POSITION_Y_INT = StringResolver.decrypt("");
    public static final String XALEX_CLICK_TEXT_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_URL_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_CONTAINER_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_FROM_SOURCE_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_TO_DESTINATION_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_RESULT_CODE_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_FLAG_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_INPUT_LANGUAGE_STRING = StringResolver.decrypt("");
    public static final String XALEX_CLICK_SELECTION_POSITION_INT = StringResolver.decrypt("");
    public static final String XALEX_CLICK_FROM_PAGE_STRING = StringResolver.decrypt("");

    public static final String XALEX_SEARCH_QUERY_STRING = StringResolver.decrypt("");      // 搜索词
    public static final String XALEX_SEARCH_TRIGGER_STRING = StringResolver.decrypt("");
    public static final String XALEX_SEARCH_FROM_SOURCE_STRING = StringResolver.decrypt("");
    public static final String XALEX_SEARCH_SEARCH_ENGINE_STRING = StringResolver.decrypt("");      // 搜索引擎
    public static final String XALEX_SEARCH_TAB_STRING = StringResolver.decrypt("");
    public static final String XALEX_SEARCH_FROM_PAGE_STRING = StringResolver.decrypt("");      // 搜索来源
    public static final String XALEX_SEARCH_POSITION_STRING = StringResolver.decrypt("");      // 网址内搜索位置
    public static final String XALEX_SEARCH_INNER_SEARCH_ENGINE_STRING = StringResolver.decrypt("");  // 网址内搜索
    public static final String XALEX_SEARCH_TYPE_STRING = StringResolver.decrypt("");

    public static final String XALEX_SET_STATE_NAME_STRING = StringResolver.decrypt("");      // 名称
    public static final String XALEX_SET_STATE_FROM_STATE_STRING = StringResolver.decrypt("");      // 修改前
    public static final String XALEX_SET_STATE_TO_STATE_STRING = StringResolver.decrypt("");      // 修改后


    public static final String XALEX_CHECK_NAME_STRING = StringResolver.decrypt("");     // 名称
    public static final String XALEX_CHECK_FROM_SOURCE_STRING = StringResolver.decrypt("");     // 来源
    public static final String XALEX_CHECK_CHECKED_BOOL = StringResolver.decrypt("");     // 选中状态


    public static final String XALEX_LIST_EDIT_LIST_TYPE_STRING = StringResolver.decrypt("");     // 列表类型
    public static final String XALEX_LIST_EDIT_ACTION_STRING = StringResolver.decrypt("");     // 动作
    public static final String XALEX_LIST_EDIT_ELEMENT_STRING = StringResolver.decrypt("");     // 元素
    public static final String XALEX_LIST_EDIT_FROM_SOURCE_STRING = StringResolver.decrypt("");     // 来源
    public static final String XALEX_LIST_EDIT_MODE_STRING = StringResolver.decrypt("");

    public static final String XALEX_SHARE_FROM_SOURCE_STRING = StringResolver.decrypt("");      // 分享来源
    public static final String XALEX_SHARE_TO_DESTINATION_STRING = StringResolver.decrypt("");      // 分享去向
    public static final String XALEX_SHARE_URL_STRING = StringResolver.decrypt("");      // 分享地址
    public static final String XALEX_SHARE_FILE_TYPE_STRING = StringResolver.decrypt("");     // 分享内容类型，文本：text,图片：image,音频：audio,视频：video,网址：url,其他：other
    public static final String XALEX_SHARE_TEXT_STRING = StringResolver.decrypt("");     // 分享内容：分享地址
    public static final String XALEX_SHARE_SOURCE_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_SHARE_TYPE_STRING = StringResolver.decrypt("");

    public static final String XALEX_MOVE_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_CATEGORY_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_TYPE_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_CONTAINER_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_PACKAGE_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_FROM_POSITION_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_TO_POSITION_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_FROM_POSITION_X_INT = StringResolver.decrypt("");
    public static final String XALEX_MOVE_FROM_POSITION_Y_INT = StringResolver.decrypt("");
    public static final String XALEX_MOVE_FROM_SOURCE_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_TO_DESTINATION_STRING = StringResolver.decrypt("");
    public static final String XALEX_MOVE_TO_POSITION_X_INT = StringResolver.decrypt("");
    public static final String XALEX_MOVE_TO_POSITION_Y_INT = StringResolver.decrypt("");
    public static final String XALEX_MOVE_RESULT_CODE_STRING = StringResolver.decrypt("");     // 拖动结果

    public static final String XALEX_SHOW_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_SHOW_STYLE_STRING = StringResolver.decrypt("");
    public static final String XALEX_SHOW_ANIMATION_STRING = StringResolver.decrypt("");
    public static final String XALEX_SHOW_CONTAINER_STRING = StringResolver.decrypt("");
    public static final String XALEX_SHOW_FROM_SOURCE_STRING = StringResolver.decrypt("");
    public static final String XALEX_SHOW_DURATION_INT = StringResolver.decrypt("");     // 显示持续时长
    public static final String XALEX_SHOW_INTERVAL_INT = StringResolver.decrypt("");     // 理论间隔时长
    public static final String XALEX_SHOW_FLAG_STRING = StringResolver.decrypt("");     // 标志（true'/false）
    public static final String XALEX_SHOW_TEXT_STRING = StringResolver.decrypt("");
    public static final String XALEX_SHOW_TYPE_STRING = StringResolver.decrypt("");

    public static final String XALEX_DOWNLOAD_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_ACTION_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_LINK_ADDRESS_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_FILE_TYPE_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_FILE_SIZE_INT = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_REF_URL_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_DOWNLOAD_LOCATION_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_TAKE_INT = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_RESULT_CODE_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_RESULT_INFO_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_TEXT_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_FROM_SOURCE_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_DOWNLOAD_SPEED_DOUBLE = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_RETRY_NUM_INT = StringResolver.decrypt("");
    public static final String XALEX_DOWNLOAD_RESOLUTION_STRING = StringResolver.decrypt("");

    public static final String XALEX_HIDE_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_HIDE_TRIGGER_STRING = StringResolver.decrypt("");
    public static final String XALEX_HIDE_REASON_STRING = StringResolver.decrypt("");      // 隐藏原因
    public static final String XALEX_HIDE_FLAG_STRING = StringResolver.decrypt("");      // 属性，被隐藏的元素是否被点击（true/false）
    public static final String XALEX_HIDE_PATH_COUNT_INT = StringResolver.decrypt("");      // 带内次数

    public static final String XALEX_SUGGESTION_INPUT_STRING = StringResolver.decrypt("");       // 输入内容，比较长的串，输入多的词直接作为一个词也可以。
    public static final String XALEX_SUGGESTION_HOTWORD_STRING = StringResolver.decrypt("");       // 输入热词，输入的内容，以空格为分隔，给出多个词。

    public static final String XALEX_DEBUG_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_DEBUG_ACTION_STRING = StringResolver.decrypt("");     // 动作
    public static final String XALEX_DEBUG_TYPE_STRING = StringResolver.decrypt("");     // 控件类型
    public static final String XALEX_DEBUG_TEXT_STRING = StringResolver.decrypt("");     // 控件文本
    public static final String XALEX_DEBUG_FROM_SOURCE_STRING = StringResolver.decrypt("");     // 跳转来源
    public static final String XALEX_DEBUG_TO_DESTINATION_STRING = StringResolver.decrypt("");     // 跳转去向
    public static final String XALEX_DEBUG_RESULT_CODE_STRING = StringResolver.decrypt("");     // 调试信息
    public static final String XALEX_DEBUG_FLAG_STRING = StringResolver.decrypt("");

    public static final String XALEX_URL_REQUEST_URL_STRING = StringResolver.decrypt("");
    public static final String XALEX_URL_REQUEST_REFER_URL_STRING = StringResolver.decrypt("");

    public static final String XALEX_URL_REQUEST_RESULT_CODE_STRING = StringResolver.decrypt("");

    public static final String XALEX_OPERATION_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_CATEGORY_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_TYPE_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_CONTAINER_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_ACTION_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_PACKAGE_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_FROM_SOURCE_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_TO_DESTINATION_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_FROM_POSITION_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_TO_POSITION_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_FROM_POSITION_X_INT = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_FROM_POSITION_Y_INT = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_TO_POSITION_X_INT = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_TO_POSITION_Y_INT = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_TRIGGER_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_URL_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_RESULT_CODE_STRING = StringResolver.decrypt("");
    public static final String XALEX_OPERATION_MODULE_ID_INT = StringResolver.decrypt("");     // 模块id
    public static final String XALEX_OPERATION_MODULE_NAME_STRING = StringResolver.decrypt("");     // 模块名称

    public static final String XALEX_SELECT_NAME_STRING = StringResolver.decrypt("");       // 名称
    public static final String XALEX_SELECT_INDEX_INT = StringResolver.decrypt("");       // 选项序号
    public static final String XALEX_SELECT_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 来源
    public static final String XALEX_SELECT_TRIGGER_STRING = StringResolver.decrypt("");

    public static final String XALEX_COUNT_EVENT_NAME_STRING = StringResolver.decrypt("");         // 事件名称
    public static final String XALEX_COUNT_EVENT_COUNT_INT = StringResolver.decrypt("");         // 次数

    public static final String XALEX_CONTENT_SHOW_SESSION_ID_STRING = StringResolver.decrypt("");         // 会话Id
    public static final String XALEX_CONTENT_SHOW_CONTENT_ID_STRING = StringResolver.decrypt("");         // 内容唯一ID
    public static final String XALEX_CONTENT_SHOW_NAME_STRING = StringResolver.decrypt("");         // 推荐内容标题
    public static final String XALEX_CONTENT_SHOW_CONTENT_TYPE_STRING = StringResolver.decrypt("");         // 内容类型
    public static final String XALEX_CONTENT_SHOW_CONTENT_SOURCE_STRING = StringResolver.decrypt("");         // 数据源
    public static final String XALEX_CONTENT_SHOW_POSITION_STRING = StringResolver.decrypt("");         // 列表位置
    public static final String XALEX_CONTENT_SHOW_STRATEGY_STRING = StringResolver.decrypt("");         // 推荐策略
    public static final String XALEX_CONTENT_SHOW_FROM_SOURCE_STRING = StringResolver.decrypt("");         // 从哪里进入（分栏）
    public static final String XALEX_CONTENT_SHOW_CONTENT_CHANNEL_ID_STRING = StringResolver.decrypt("");         // 推荐频道 ID
    public static final String XALEX_CONTENT_SHOW_PERCENTAGE_DOUBLE = StringResolver.decrypt("");         // 展示区域占比(0 1]，浮点数
    public static final String XALEX_CONTENT_SHOW_CATEGORY_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_SHOW_SUB_CLASS_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_SHOW_CONTAINER_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_SHOW_DURATION_INT = StringResolver.decrypt("");     // 展示时长
    public static final String XALEX_CONTENT_SHOW_FLAG_STRING = StringResolver.decrypt("");     // 是否主动查看（true/false）
    public static final String XALEX_CONTENT_SHOW_CONTENT_PARTNER_STRING = StringResolver.decrypt("");     // 推荐源ID
    public static final String XALEX_CONTENT_SHOW_PARTER_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_SHOW_URL_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_SHOW_DEPTH_INT = StringResolver.decrypt("");     // 第几个
    public static final String XALEX_CONTENT_SHOW_MODULE_ID_INT = StringResolver.decrypt("");     // 模块id
    public static final String XALEX_CONTENT_SHOW_MODULE_NAME_STRING = StringResolver.decrypt("");     // 模块名称

    public static final String XALEX_CONTENT_CLICK_SESSION_ID_STRING = StringResolver.decrypt("");       // 会话Id
    public static final String XALEX_CONTENT_CLICK_CONTENT_ID_STRING = StringResolver.decrypt("");       // 内容唯一ID
    public static final String XALEX_CONTENT_CLICK_NAME_STRING = StringResolver.decrypt("");       // 推荐内容标题
    public static final String XALEX_CONTENT_CLICK_CONTENT_TYPE_STRING = StringResolver.decrypt("");       // 内容类型
    public static final String XALEX_CONTENT_CLICK_CONTENT_SOURCE_STRING = StringResolver.decrypt("");       // 数据源
    public static final String XALEX_CONTENT_CLICK_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 从哪里进入（分栏）
    public static final String XALEX_CONTENT_CLICK_POSITION_STRING = StringResolver.decrypt("");       // 列表位置
    public static final String XALEX_CONTENT_CLICK_STRATEGY_STRING = StringResolver.decrypt("");       // 推荐策略
    public static final String XALEX_CONTENT_CLICK_CONTENT_CHANNEL_ID_STRING = StringResolver.decrypt("");       // 推荐频道 ID
    public static final String XALEX_CONTENT_CLICK_CATEGORY_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_CLICK_SUB_CLASS_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_CLICK_CONTAINER_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_CLICK_FLAG_STRING = StringResolver.decrypt("");     // 是否主动查看（true/false）
    public static final String XALEX_CONTENT_CLICK_CONTENT_PARTNER_STRING = StringResolver.decrypt("");     // 推荐源ID
    public static final String XALEX_CONTENT_CLICK_PARTER_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_CLICK_MODULE_ID_INT = StringResolver.decrypt("");     // 模块id
    public static final String XALEX_CONTENT_CLICK_MODULE_NAME_STRING = StringResolver.decrypt("");     // 模块名称

    public static final String XALEX_CONTENT_DISPLAY_SESSION_ID_STRING = StringResolver.decrypt("");        // 会话ID
    public static final String XALEX_CONTENT_DISPLAY_CONTENT_ID_STRING = StringResolver.decrypt("");        // 内容唯一ID
    public static final String XALEX_CONTENT_DISPLAY_CONTENT_TYPE_STRING = StringResolver.decrypt("");        // 内容类型
    public static final String XALEX_CONTENT_DISPLAY_CONTENT_SOURCE_STRING = StringResolver.decrypt("");        // 数据源
    public static final String XALEX_CONTENT_DISPLAY_DISPLAY_DURATION_INT = StringResolver.decrypt("");        // 展示时长
    public static final String XALEX_CONTENT_DISPLAY_PERCENTAGE_DOUBLE = StringResolver.decrypt("");        // 展示区域占比(0 1]，浮点数
    public static final String XALEX_CONTENT_DISPLAY_TIMES_INT = StringResolver.decrypt("");        // 显示次数
    public static final String XALEX_CONTENT_DISPLAY_FROM_SOURCE_STRING = StringResolver.decrypt("");        // 从哪里进入（分栏）
    public static final String XALEX_CONTENT_DISPLAY_FLAG_STRING = StringResolver.decrypt("");        // 是否主动查看（true/false）
    public static final String XALEX_CONTENT_DISPLAY_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_DISPLAY_VIDEO_DURATION_INT = StringResolver.decrypt("");        // 视频时长
    public static final String XALEX_CONTENT_DISPLAY_LOADING_DURATION_INT = StringResolver.decrypt("");        // 加载时长
    public static final String XALEX_CONTENT_DISPLAY_LOADING_TIMES_INT = StringResolver.decrypt("");        // 加载次数
    public static final String XALEX_CONTENT_DISPLAY_PAUSE_TIMES_INT = StringResolver.decrypt("");        // 暂停次数
    public static final String XALEX_CONTENT_DISPLAY_PLAY_FAILURE_TIMES_INT = StringResolver.decrypt("");        // 播放失败次数
    public static final String XALEX_CONTENT_DISPLAY_RESULT_CODE_STRING = StringResolver.decrypt("");        // 播放失败码
    public static final String XALEX_CONTENT_DISPLAY_PLAY_TYPE_STRING = StringResolver.decrypt("");        // 播放类型
    public static final String XALEX_CONTENT_DISPLAY_DURATION_INT = StringResolver.decrypt("");        // 播放总时长
    public static final String XALEX_CONTENT_DISPLAY_PRE_LOADING_DURATION_INT = StringResolver.decrypt("");        // 预加载总时长
    public static final String XALEX_CONTENT_DISPLAY_CONTENT_PARTER_STRING = StringResolver.decrypt("");        // 推荐源ID
    public static final String XALEX_CONTENT_DISPLAY_PARTER_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_DISPLAY_RESOLUTION_STRING = StringResolver.decrypt("");        // 分辨率
    public static final String XALEX_CONTENT_DISPLAY_CONTENT_CHANNEL_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_DISPLAY_CATEGORY_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_DISPLAY_SUB_CLASS_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_DISPLAY_POSITION_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_DISPLAY_STRATEGY_STRING = StringResolver.decrypt("");       // 推荐策略
    public static final String XALEX_CONTENT_DISPLAY_MODULE_ID_INT = StringResolver.decrypt("");     // 模块id
    public static final String XALEX_CONTENT_DISPLAY_MODULE_NAME_STRING = StringResolver.decrypt("");     // 模块名称

    public static final String XALEX_CONTENT_SHARE_SESSION_ID_STRING = StringResolver.decrypt("");       // 会话ID
    public static final String XALEX_CONTENT_SHARE_CONTENT_ID_STRING = StringResolver.decrypt("");       // 内容唯一ID
    public static final String XALEX_CONTENT_SHARE_CONTENT_TYPE_STRING = StringResolver.decrypt("");       // 内容类型
    public static final String XALEX_CONTENT_SHARE_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 从哪里进入（分栏）
    public static final String XALEX_CONTENT_SHARE_TO_DESTINATION_STRING = StringResolver.decrypt("");       // 去哪里（文件管理器）
    public static final String XALEX_CONTENT_SHARE_FLAG_STRING = StringResolver.decrypt("");       // 是否主动查看（true/false）
    public static final String XALEX_CONTENT_SHARE_CONTENT_SOURCE_STRING = StringResolver.decrypt("");       // 数据源
    public static final String XALEX_CONTENT_SHARE_NAME_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_SHARE_CONTENT_PARTER_STRING = StringResolver.decrypt("");       // 推荐源ID
    public static final String XALEX_CONTENT_SHARE_PARTER_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_SHARE_STRATEGY_STRING = StringResolver.decrypt("");       // 推荐策略
    public static final String XALEX_CONTENT_SHARE_MODULE_ID_INT = StringResolver.decrypt("");     // 模块id
    public static final String XALEX_CONTENT_SHARE_MODULE_NAME_STRING = StringResolver.decrypt("");     // 模块名称

    public static final String XALEX_CONTENT_DOWNLOAD_SESSION_ID_STRING = StringResolver.decrypt("");        // 会话ID
    public static final String XALEX_CONTENT_DOWNLOAD_CONTENT_ID_STRING = StringResolver.decrypt("");        // 内容唯一ID
    public static final String XALEX_CONTENT_DOWNLOAD_NAME_STRING = StringResolver.decrypt("");        // 推荐内容标题
    public static final String XALEX_CONTENT_DOWNLOAD_CONTENT_TYPE_STRING = StringResolver.decrypt("");        // 内容类型
    public static final String XALEX_CONTENT_DOWNLOAD_FROM_SOURCE_STRING = StringResolver.decrypt("");        // 从哪里进入（分栏）
    public static final String XALEX_CONTENT_DOWNLOAD_CONTENT_SOURCE_STRING = StringResolver.decrypt("");        // 数据源
    public static final String XALEX_CONTENT_DOWNLOAD_RESOLUTION_STRING = StringResolver.decrypt("");        // 分辨率
    public static final String XALEX_CONTENT_DOWNLOAD_CONTENT_PARTER_STRING = StringResolver.decrypt("");        // 推荐源ID
    public static final String XALEX_CONTENT_DOWNLOAD_PARTER_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_CONTENT_DOWNLOAD_STRATEGY_STRING = StringResolver.decrypt("");        // 推荐策略

    public static final String XALEX_CONTENT_FAVORITE_SESSION_ID_STRING = StringResolver.decrypt("");       // 会话ID
    public static final String XALEX_CONTENT_FAVORITE_CONTENT_ID_STRING = StringResolver.decrypt("");       // 内容唯一ID
    public static final String XALEX_CONTENT_FAVORITE_CONTENT_TYPE_STRING = StringResolver.decrypt("");       // 内容类型
    public static final String XALEX_CONTENT_FAVORITE_CONTENT_SOURCE_STRING = StringResolver.decrypt("");       // 数据源
    public static final String XALEX_CONTENT_FAVORITE_ACTION_STRING = StringResolver.decrypt("");       // 动作
    public static final String XALEX_CONTENT_FAVORITE_FLAG_STRING = StringResolver.decrypt("");       // 是否主动查看（true/false）
    public static final String XALEX_CONTENT_FAVORITE_STRATEGY_STRING = StringResolver.decrypt("");       // 推荐策略
    public static final String XALEX_CONTENT_FAVORITE_MODULE_ID_INT = StringResolver.decrypt("");     // 模块id
    public static final String XALEX_CONTENT_FAVORITE_MODULE_NAME_STRING = StringResolver.decrypt("");     // 模块名称

    public static final String XALEX_CONTENT_COMMENT_SESSION_ID_STRING = StringResolver.decrypt("");       // 会话ID
    public static final String XALEX_CONTENT_COMMENT_CONTENT_ID_STRING = StringResolver.decrypt("");       // 内容唯一ID
    public static final String XALEX_CONTENT_COMMENT_CONTENT_TYPE_STRING = StringResolver.decrypt("");       // 内容类型
    public static final String XALEX_CONTENT_COMMENT_CONTENT_SOURCE_STRING = StringResolver.decrypt("");       // 数据源
    public static final String XALEX_CONTENT_COMMENT_TEXT_STRING = StringResolver.decrypt("");       // 评论文字
    public static final String XALEX_CONTENT_COMMENT_NAME_STRING = StringResolver.decrypt("");       // 推荐内容标题
    public static final String XALEX_CONTENT_COMMENT_STRATEGY_STRING = StringResolver.decrypt("");       // 推荐策略

    public static final String XALEX_CHANNEL_SUBSCRIBE_SESSION_ID_STRING = StringResolver.decrypt("");       // 会话ID
    public static final String XALEX_CHANNEL_SUBSCRIBE_CONTENT_TYPE_STRING = StringResolver.decrypt("");       // 内容类型
    public static final String XALEX_CHANNEL_SUBSCRIBE_CHANNEL_ID_STRING = StringResolver.decrypt("");       // 频道 ID
    public static final String XALEX_CHANNEL_SUBSCRIBE_CATEGORY_ID_STRING = StringResolver.decrypt("");       // 分类 ID
    public static final String XALEX_CHANNEL_SUBSCRIBE_TAG_ID_STRING = StringResolver.decrypt("");       // 标签ID
    public static final String XALEX_CHANNEL_SUBSCRIBE_ACTION_STRING = StringResolver.decrypt("");       // 动作
    public static final String XALEX_CHANNEL_SUBSCRIBE_FLAG_STRING = StringResolver.decrypt("");       // 是否主动订阅（true/false）
    public static final String XALEX_CHANNEL_SUBSCRIBE_STRATEGY_STRING = StringResolver.decrypt("");       // 推荐策略

    public static final String XALEX_NOTIFICATION_NAME_STRING = StringResolver.decrypt("");       // 名称
    public static final String XALEX_NOTIFICATION_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 打开来源
    public static final String XALEX_NOTIFICATION_RESULT_CODE_STRING = StringResolver.decrypt("");       // 窗口结果
    public static final String XALEX_NOTIFICATION_TYPE_STRING = StringResolver.decrypt("");       // 窗口类型
    public static final String XALEX_NOTIFICATION_STYLE_STRING = StringResolver.decrypt("");       // 窗口样式
    public static final String XALEX_NOTIFICATION_TEXT_STRING = StringResolver.decrypt("");       // 窗口文本
    public static final String XALEX_NOTIFICATION_TO_DESTINATION_STRING = StringResolver.decrypt("");       // 打开去向
    public static final String XALEX_NOTIFICATION_FLAG_STRING = StringResolver.decrypt("");

    public static final String XALEX_PUSH_OPERATION_MESSAGE_ID_STRING = StringResolver.decrypt("");       // 推送任务Id
    public static final String XALEX_PUSH_OPERATION_ACTION_STRING = StringResolver.decrypt("");       // 动作
    public static final String XALEX_PUSH_OPERATION_RESULT_CODE_STRING = StringResolver.decrypt("");       // 动作结果
    public static final String XALEX_PUSH_OPERATION_MESSAGE_TYPE_STRING = StringResolver.decrypt("");       // 消息类型
    public static final String XALEX_PUSH_OPERATION_CONTENT_ID_STRING = StringResolver.decrypt("");       // 推送唯一标识 Id
    public static final String XALEX_PUSH_OPERATION_USER_GROUP_ID_STRING = StringResolver.decrypt("");       // 用户分层ID
    public static final String XALEX_PUSH_OPERATION_MODULE_ID_INT = StringResolver.decrypt("");     // 模块id
    public static final String XALEX_PUSH_OPERATION_MODULE_NAME_STRING = StringResolver.decrypt("");     // 模块名称

    public static final String XALEX_IAP_GUIDE_SHOW_GUIDE_SHOW_NAME_STRING = StringResolver.decrypt("");       // 几次强制
    public static final String XALEX_IAP_GUIDE_SHOW_GUIDE_CATEGORY_STRING = StringResolver.decrypt("");       // 点击 or 长按
    public static final String XALEX_IAP_GUIDE_SHOW_GUIDE_STYLE_STRING = StringResolver.decrypt("");       // 样式
    public static final String XALEX_IAP_GUIDE_SHOW_GUIDE_TYPE_STRING = StringResolver.decrypt("");       // pattern or 分享
    public static final String XALEX_IAP_GUIDE_SHOW_GUIDE_CONTAINER_STRING = StringResolver.decrypt("");       // 位置
    public static final String XALEX_IAP_GUIDE_SHOW_GUIDE_DURATION_INT = StringResolver.decrypt("");       // 引导持续时长
    public static final String XALEX_IAP_GUIDE_SHOW_GUIDE_SHOW_TEXT_STRING = StringResolver.decrypt("");       // 引导文案
    public static final String XALEX_IAP_GUIDE_SHOW_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 来源
    public static final String XALEX_IAP_GUIDE_SHOW_CONTENT_ID_STRING = StringResolver.decrypt("");

    public static final String XALEX_IAP_GUIDE_CLICK_GUIDE_CLICK_NAME_STRING = StringResolver.decrypt("");       // 继续 or 支付
    public static final String XALEX_IAP_GUIDE_CLICK_GUIDE_CATEGORY_STRING = StringResolver.decrypt("");       // 点击 or 长按
    public static final String XALEX_IAP_GUIDE_CLICK_GUIDE_STYLE_STRING = StringResolver.decrypt("");       // 样式
    public static final String XALEX_IAP_GUIDE_CLICK_GUIDE_TYPE_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_GUIDE_CLICK_GUIDE_CONTAINER_STRING = StringResolver.decrypt("");       // 位置
    public static final String XALEX_IAP_GUIDE_CLICK_GUIDE_CLICK_TEXT_STRING = StringResolver.decrypt("");       // pattern 文案
    public static final String XALEX_IAP_GUIDE_CLICK_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 来源
    public static final String XALEX_IAP_GUIDE_CLICK_CONTENT_ID_STRING = StringResolver.decrypt("");

    public static final String XALEX_IAP_PAY_SHOW_PAY_SHOW_NAME_STRING = StringResolver.decrypt("");       // 是否强制
    public static final String XALEX_IAP_PAY_SHOW_PAY_CATEGORY_STRING = StringResolver.decrypt("");       // 点击 or 长按
    public static final String XALEX_IAP_PAY_SHOW_PAY_STYLE_STRING = StringResolver.decrypt("");       // 样式
    public static final String XALEX_IAP_PAY_SHOW_PAY_TYPE_STRING = StringResolver.decrypt("");       // pattern or 分享
    public static final String XALEX_IAP_PAY_SHOW_PAY_DURATION_INT = StringResolver.decrypt("");       // 支付指引持续时长
    public static final String XALEX_IAP_PAY_SHOW_TEXT_STRING = StringResolver.decrypt("");       // 引导文案
    public static final String XALEX_IAP_PAY_SHOW_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 来源
    public static final String XALEX_IAP_PAY_SHOW_CONTENT_ID_STRING = StringResolver.decrypt("");

    public static final String XALEX_IAP_PAY_CLICK_PAY_CLICK_NAME_STRING = StringResolver.decrypt("");       // 是否强制
    public static final String XALEX_IAP_PAY_CLICK_PAY_CATEGORY_STRING = StringResolver.decrypt("");       // 点击 or 长按
    public static final String XALEX_IAP_PAY_CLICK_PAY_STYLE_STRING = StringResolver.decrypt("");       // 样式
    public static final String XALEX_IAP_PAY_CLICK_PAY_TYPE_STRING = StringResolver.decrypt("");       // pattern or 分享
    public static final String XALEX_IAP_PAY_CLICK_FREE_FRIAL_INT = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAY_CLICK_PRODUCT_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAY_CLICK_CURRENCY_TYPE_STRING = StringResolver.decrypt("");       // 货币类型
    public static final String XALEX_IAP_PAY_CLICK_AMOUNT_DOUBLE = StringResolver.decrypt("");       // 支付金额
    public static final String XALEX_IAP_PAY_CLICK_TEXT_STRING = StringResolver.decrypt("");       // 文案
    public static final String XALEX_IAP_PAY_CLICK_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 来源
    public static final String XALEX_IAP_PAY_CLICK_CONTENT_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAY_CLICK_ORDER_TYPE_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAY_CLICK_PACKAGE_STRING = StringResolver.decrypt("");

    public static final String XALEX_IAP_PAYMENT_PAYMENT_NAME_STRING = StringResolver.decrypt("");       // 是否强制
    public static final String XALEX_IAP_PAYMENT_PAY_STYLE_STRING = StringResolver.decrypt("");       // 样式
    public static final String XALEX_IAP_PAYMENT_PAY_TYPE_STRING = StringResolver.decrypt("");       // pattern or 分享
    public static final String XALEX_IAP_PAYMENT_FREE_FRIAL_INT = StringResolver.decrypt("");       // 是否首次免费
    public static final String XALEX_IAP_PAYMENT_PRODUCT_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAYMENT_CURRENCY_TYPE_STRING = StringResolver.decrypt("");       // 货币类型
    public static final String XALEX_IAP_PAYMENT_AMOUNT_DOUBLE = StringResolver.decrypt("");       // 支付金额
    public static final String XALEX_IAP_PAYMENT_RESULT_CODE_STRING = StringResolver.decrypt("");       // 支付结果
    public static final String XALEX_IAP_PAYMENT_VERIFIED_BOOL = StringResolver.decrypt("");       // 服务器是否已校验
    public static final String XALEX_IAP_PAYMENT_FROM_SOURCE_STRING = StringResolver.decrypt("");       // 来源
    public static final String XALEX_IAP_PAYMENT_CONTENT_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAYMENT_ORDER_ID_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAYMENT_ORDER_TYPE_STRING = StringResolver.decrypt("");
    public static final String XALEX_IAP_PAYMENT_PACKAGE_STRING = StringResolver.decrypt("");

}
