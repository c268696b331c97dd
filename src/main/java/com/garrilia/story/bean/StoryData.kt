/*
 * Holds one page of stories with its total, end flag and next offset. The title and subtitle fall
 * back to localized strings taken from the app context.
 */
package com.garrilia.story.bean

import com.garrilia.story.android.R
import com.google.gson.annotations.SerializedName
import renvolix.AppContextHolder

data class StoryData @JvmOverloads constructor(
    val total: Int,
    val isEnd: Int,
    val nextFrom: Int,

    @field:SerializedName(value = "templateList", alternate = ["items"])
    val templateList: ArrayList<Story>?,

    val title: String = AppContextHolder.getContext().resources.getString(R.string.daily_recommend),
    val subtitle: String = AppContextHolder.getContext().resources.getString(R.string.daily_recommend_desc)
)
