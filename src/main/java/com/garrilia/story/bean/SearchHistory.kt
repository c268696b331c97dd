/*
 * Holds search keywords; the list reference can be reassigned.
 */
package com.garrilia.story.bean

data class SearchHistory(
    var keywords: List<String>
)
