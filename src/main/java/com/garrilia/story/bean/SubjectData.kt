/*
 * Holds a nullable StorySubject list plus total, isEnd and nextFrom integers.
 */
package com.garrilia.story.bean

import java.util.ArrayList

data class SubjectData(
    val total: Int,
    val isEnd: Int,
    val nextFrom: Int,
    val subjectList: ArrayList<StorySubject>?
)
