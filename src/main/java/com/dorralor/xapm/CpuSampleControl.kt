package com.dorralor.xapm

import com.garrilia.story.android.StringDecoder

/**
 * @Description  cpu占用率采样控制
 */
data class CpuSampleControl(
        /**
         * cpu monitor sample rate
         */
        var mCpuRateSampleRate: Double = 10.0,

        /**
         * cpu monitor interval
         */
        var mCpuRateSampleInterval: Long = 2000
){
        override fun toString(): String = "${StringDecoder.decode("")}$mCpuRateSampleRate${StringDecoder.decode("")}$mCpuRateSampleInterval${StringDecoder.decode("")}"
}
