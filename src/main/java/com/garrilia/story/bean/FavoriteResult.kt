/*
 * Holds log id, status code, message and an integer payload.
 */
package com.garrilia.story.bean

data class FavoriteResult(
    val logId: String,
    val code: Int,
    val message: String,
    val data: Int
)
