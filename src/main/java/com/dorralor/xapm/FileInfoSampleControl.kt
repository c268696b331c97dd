package com.dorralor.xapm

import com.garrilia.story.android.StringDecoder

/**
 * @Description 文件监控采样控制
 */
data class FileInfoSampleControl(
        /**
         * files minimum size detected
         */
        var mMinFileSize: Long = 1 * 1024 * 1024,

        /**
         * director nested detected depth
         */
        var mMaxDirDepth: Int = 3,

        /**
         * file information detection interval
         */
        var mFileInfoInterval: Int = 180*1000,

        /**
         * file information sample rate
         */
        var mFileInfoSampleRate: Double = 50.0,

        /**
         * list of director to detected
         */
        var mSdcardDirs: ArrayList<String> = arrayListOf(),

        /**
         * chose directors to monitor
         */
        var mFilesDir: ArrayList<String> = arrayListOf(),

        /**
         * choose non-recrusive file detected slow strategy
         */
        var mNonRecrusiveEnable: Boolean = false
){
        override fun toString(): String = "${StringDecoder.decode("")}$mMinFileSize${StringDecoder.decode("")}$mMaxDirDepth${StringDecoder.decode("")}$mFileInfoInterval${StringDecoder.decode("")}$mFileInfoSampleRate${StringDecoder.decode("")}$mSdcardDirs${StringDecoder.decode("")}$mFilesDir${StringDecoder.decode("")}$mNonRecrusiveEnable${StringDecoder.decode("")}"
}
