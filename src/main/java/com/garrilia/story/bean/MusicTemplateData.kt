/*
 * Paged result of music templates: total, end flag, next offset and list.
 */
package com.garrilia.story.bean

import java.util.ArrayList

data class MusicTemplateData(
        val total: Int,
        val isEnd: Int,
        val nextFrom: Int,
        val templateList: ArrayList<MusicTemplate>?
)
