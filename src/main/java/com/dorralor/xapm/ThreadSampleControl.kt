package com.dorralor.xapm

import com.garrilia.story.android.StringDecoder

/**
 * @Description 线程采样控制
 */
data class ThreadSampleControl(
        /**
         * thread count monitor sample rate
         */
        var mThreadCountSampleRate: Double = 10.0,

        /**
         * thread count monitor interval
         */
        var mThreadSampleInterval: Long = 10000
){
        override fun toString(): String = "${StringDecoder.decode("")}$mThreadCountSampleRate${StringDecoder.decode("")}$mThreadSampleInterval${StringDecoder.decode("")}"
}
