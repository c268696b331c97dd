/*
 * Carries total, isEnd and nextFrom ints and a nullable MusicCategory list.
 */
package com.garrilia.story.bean

data class MusicCategoryData(val total: Int, val isEnd: Int, val nextFrom: Int, val classifyList: ArrayList<MusicCategory>?)
