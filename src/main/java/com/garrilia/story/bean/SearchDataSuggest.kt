/*
 * Wraps search suggestion strings; the list itself may be null.
 */
package com.garrilia.story.bean

data class SearchDataSuggest(
    val suggestList: ArrayList<String>?
)
