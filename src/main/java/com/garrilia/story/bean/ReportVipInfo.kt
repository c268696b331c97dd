/*
 * Holds a start and an end timestamp, both as Long values.
 */
package com.garrilia.story.bean

data class ReportVipInfo(
    val startTimeStamp:Long, // 时间戳
    val endTimeStamp:Long, // 时间戳
)
