/*
 * Clip holds the settings of one media clip: its background, filter and effect names, timing,
 * speed, volume and optional mask, crop and cutting data. It can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in one fixed order, and the CREATOR
 * companion reads them back in that same order, so the two must change together. Enums are sent as
 * their names, and most nullable nested objects are preceded by an int flag.
 */
package com.garrilia.story.bean

import android.os.Parcel
import android.os.Parcelable
import com.garrilia.story.filter.data.MaskData

data class Clip(
    val backgroundType: BaseBackgroundType, //背景类型
    var cameraEffect: CameraEffectType, //录制特效
    var contentName: String,
    var fillMode: VideoFillMode, //填充的类型
    var filter: String?, // 滤镜名字
    var effect: String?, //特效
    var isEditable: Boolean,
    var mediaType: MediaType, //类型
    var orientation: Orientation, //拍摄方向  横屏or 竖屏
    var speed: Float, //倍速
    var timeRange: TimeRange, //时间封装类
    var volume: Float,   //音量
    val contentID: String?,
    val specialFilter: String?, // 特殊滤镜的名字
    val sourceType: ClipSourceType?,
    val selfMaskType: String?,
    var maskData: MaskData?,
    var backgroundFill: BackgroundFill?,
    var cropMedia: CropMedia?,
    val introEffect: String?,
    val outroEffect: String?,
    val wholeEffect: String?,
    var userFilter: String?,// 自定义滤镜名字
    var userFilterIsPayed: Int?, // 自定义滤镜相关
    var userFilterImgPath: String?,// 自定义滤镜相关
    var cuttingData: CuttingData?,
    var maskRegion: MaskGeneratorData?, // 抠图

    ) : Parcelable {
    /**
     * Joins contentID, filter, effect, specialFilter, selfMaskType and the time range's own hash
     * string. A null field contributes the text "null", so a clip with no contentID and filter "a"
     * starts with "nulla". Speed, volume and orientation do not affect the key.
     */
    fun hashStr(): String {
        return contentID + filter + effect + specialFilter + selfMaskType + timeRange.hashStr()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the parcel layout. Each step must match the read at the
        // same position in createFromParcel, or every later field is read misaligned.
        parcel.writeParcelable(backgroundType, flags)
        // Enums are stored by name and rebuilt with valueOf, so renaming a constant makes older
        // parcels throw IllegalArgumentException on read.
        parcel.writeString(cameraEffect.name)
        parcel.writeString(contentName)
        parcel.writeString(fillMode.name.toString())
        parcel.writeString(filter)
        parcel.writeString(effect)
        // The Boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeString(mediaType.name)
        parcel.writeString(orientation.name)
        parcel.writeFloat(speed)
        // TimeRange is written inline with no presence flag, so it must not be null.
        timeRange.writeToParcel(parcel, flags)
        parcel.writeFloat(volume)
        parcel.writeString(contentID)
        parcel.writeString(specialFilter)
        // This flag is 0 for null, with nothing following, or 1 when the object's own fields
        // follow.
        if (sourceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceType.writeToParcel(parcel, flags)
        }
        parcel.writeString(selfMaskType)
        // writeParcelable records the class and null state itself, so no flag is written for
        // maskData.
        parcel.writeParcelable(maskData, flags)
        if (backgroundFill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundFill?.writeToParcel(parcel, flags)
        }
        if (cropMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cropMedia?.writeToParcel(parcel, flags)
        }
        parcel.writeString(introEffect)
        parcel.writeString(outroEffect)
        parcel.writeString(wholeEffect)
        parcel.writeString(userFilter)

        // Writing the flag before the value lets a null payment status come back as null rather
        // than 0.
        if (userFilterIsPayed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userFilterIsPayed!!)
        }

        parcel.writeString(userFilterImgPath)
        if (cuttingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cuttingData?.writeToParcel(parcel, flags)
        }
        if (maskRegion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maskRegion?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, declaring that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to unparcel a Clip.
     */
    companion object CREATOR : Parcelable.Creator<Clip> {
        override fun createFromParcel(parcel: Parcel): Clip {
            // Arguments follow the constructor order, which matches the write order. The !! calls
            // throw NullPointerException if a required string or the background type reads back as
            // null.
            return Clip(
                parcel.readParcelable(Clip::class.java.classLoader)!!,
                CameraEffectType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                VideoFillMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                MediaType.valueOf(parcel.readString()!!),
                Orientation.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                TimeRange.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ClipSourceType.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readParcelable(Clip::class.java.classLoader),
                if (parcel.readInt() == 0) null else BackgroundFill.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CropMedia.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CuttingData.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else MaskGeneratorData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Clip?> {
            return arrayOfNulls(size)
        }
    }

}
