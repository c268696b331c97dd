/*
 * Carries one network response: a log id, a status code, a message and a typed payload.
 */
package com.garrilia.story.base.net

data class NetData<out T>(
        val logId:String,
        val code: Int,
        val message:String,
        val data:T)
