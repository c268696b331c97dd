@file:JvmName("UtilsKt")

package com.selnovel.mobileads.common.external

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import com.selnovel.mobileads.AthenaSDK
import com.selnovel.mobileads.R
import com.google.android.material.snackbar.Snackbar
import com.garrilia.story.android.StringResolver

@JvmField
var SDK_NAME = StringResolver.resolve("ODEzMzUfNRw0NjgbJQ==")
const val ATHENA_VERSION_CODE = 340
val ATHENA_VERSION_NAME = StringResolver.resolve("XjIEMw==")
val athenaConfig = AthenaSDK.getAthenaConfig()
@JvmField
internal val DEBUG = athenaConfig.isDebug
@JvmField
internal val IS_REPORTED = athenaConfig.isReported
@JvmField
val ATHENA_URL = if (athenaConfig.isAmStrategyDebug) StringResolver.resolve("ODEzMzUfNRw0NjgbJVdWXRc1LyE0L01PPisVKBs+NwkUXE8kFS8GGVNIGiglDQ8d") else athenaConfig.mServerParams

fun logger(tag: String = SDK_NAME, message: () -> String) {
    if (DEBUG) Log.d(tag, message())
}

/**
 *  toast
 */
fun Context.toast(message: () -> String) {
    if (DEBUG) Toast.makeText(this, message(), Toast.LENGTH_SHORT).show()
}

/**
 *  Snackbar
 */
fun View.snackBar(message: () -> String) {
    if (DEBUG) Snackbar.make(this, message(), Snackbar.LENGTH_SHORT).show()
}

/**
 *  页面侧滑进入和退出的转场动画。
 */
fun Activity.sideAnimal() = overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
