package com.garrilia.story.bean

import androidx.annotation.Keep

/**
 * 搜索热词 与 首页促销列表
 */
@Keep
data class HotWordAndPromotionData(val data: ArrayList<Any?>)
