/*
 * Holds one promotion banner record, which Room stores and which can be passed in a Parcel, and
 * carries the logic to check it and to act on it. isValid accepts an entry only if its operation
 * type is supported, its image URL is present and the current time falls within its publish
 * window. gotoAction adds tracking query parameters to the link and sends it, by operationType, to
 * a web page, the app's deep-link activity or Instagram. Parcel writing and CREATOR reading must
 * follow the same field order.
 */
package com.garrilia.story.bean

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import renvolix.AppContextHolder
import renvolix.InstagramSchemes
import renvolix.ToastUtils

/**
 * The unique index on activityId plus type means that a second row with the same pair conflicts on
 * insert. The stored columns for show count, interval and last display time are not read by any
 * method here.
 */
@Entity(tableName = "promotion_db_data", indices = [Index(value = ["activityId", "type"], unique = true)])
data class PromotionInfo(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0L,

    @ColumnInfo(name = "activityId")
    var bannerActivityId: Long,

    @ColumnInfo(name = "title")
    var title: String? = null,

    @ColumnInfo(name = "url")
    var bannerUrl: String? = null,

    @ColumnInfo(name = "icon")
    var icon: String? = null,

    @ColumnInfo(name = "language")
    var language: String? = null,

    @ColumnInfo(name = "type")
    var bannerType: Int = 0,

    @ColumnInfo(name = "bannerOrder")
    var bannerOrder: Int = 0,

    @ColumnInfo(name = "operationType")
    var operationType: Int, // 0 H5  1 deeplink  2 Google Play  5 ins

    @ColumnInfo(name = "des")
    var des: String? = null,

    @ColumnInfo(name = "link")
    var link: String? = null,

    @ColumnInfo(name = "buttonText")
    var buttonText: String? = null,

    @ColumnInfo(name = "publishStart")
    var publishStart: Long = 0L,

    @ColumnInfo(name = "publishEnd")
    var publishEnd: Long = 0L,

    @ColumnInfo(name = "ratio")
    var ratio: Float = 1f,

    @ColumnInfo(name = "intervalTime")
    var intervalTime: Long = 0L,             //间隔时间

    @ColumnInfo(name = "maxShowCount")
    var maxShowCount: Int = 0,              //最多展示次数

    @ColumnInfo(name = "hasShowNum")
    var hasShowNum: Int = 0,               //已经显示次数

    @ColumnInfo(name = "lastDisplayTime")
    var lastDisplayTime: Long = 0,           //最后一次展示时间

    ) : Parcelable {

    companion object {

        private val DEBUG = AppConfig.DEBUG

        /**
         * When not in debug the tag is empty, and every Log call below is also guarded by DEBUG.
         */
        private val TAG = if (DEBUG) PromotionInfo::class.java.simpleName else ""

        //订阅周会员专用id
        const val PROMOTION_SUB_WEEK_ID = -10L
        /**
         * These values are compared against operationType, and in gotoAction TYPE_WEB_LINK is also
         * compared against bannerType.
         */
        private const val TYPE_WEB_LINK = 0
        const val TYPE_DEEPLINK = 1
        const val TYPE_GP_URL = 2
        private const val TYPE_INS = 5

        /**
         * Builds an in-memory promotion from only the fields given; title, time window and
         * counters keep their defaults.
         */
        fun createLocalPromotionInfo(
            activityId: Long,
            url: String?,
            link: String?,
            type: Int,
            operationType: Int
        ): PromotionInfo {
            // The id is fixed, so every locally created instance has the same id.
            return PromotionInfo(
                id = 1000L,
                bannerActivityId = activityId,
                bannerUrl = url,
                bannerType = type,
                operationType = operationType,
                link = link
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PromotionInfo> {
            override fun createFromParcel(parcel: Parcel): PromotionInfo {
                // The reads must run in exactly the order writeToParcel writes; swapping two
                // fields of the same type would silently put each value in the other field.
                return PromotionInfo(
                    id = parcel.readLong(),
                    bannerActivityId = parcel.readLong(),
                    title = parcel.readString(),
                    bannerUrl = parcel.readString(),
                    icon = parcel.readString(),
                    language = parcel.readString(),
                    bannerType = parcel.readInt(),
                    bannerOrder = parcel.readInt(),
                    operationType = parcel.readInt(),
                    des = parcel.readString(),
                    link = parcel.readString(),
                    buttonText = parcel.readString(),
                    publishStart = parcel.readLong(),
                    publishEnd = parcel.readLong(),
                    ratio = parcel.readFloat(),
                    intervalTime = parcel.readLong(),
                    maxShowCount = parcel.readInt(),
                    hasShowNum = parcel.readInt(),
                    lastDisplayTime = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PromotionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Publish times are compared in seconds. For example, with start 100 and end 200, a time of
    // 150 s gives true and 200 s still gives true because the end is inclusive. Equal or reversed
    // bounds always give false.
    private fun isShowTime(): Boolean {
        if (publishStart >= publishEnd) {
            return false
        }
        if (publishStart > System.currentTimeMillis() / 1000) {
            return false
        }
        return publishEnd >= System.currentTimeMillis() / 1000
    }

    // Does nothing when link is null. Otherwise the query parameters added below are placed after
    // any existing ones, so the link's path and host stay unchanged.
    fun gotoAction(context: Context, h5From: String) {
        val link = link ?: return
        val uriBuilder = Uri.parse(link).buildUpon()

        // This is a plain substring test on the whole link, so "flag" anywhere in it, not only as
        // a parameter name, skips adding the title.
        if (!link.contains("flag", false)) {
            if (!title.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("flag", title)
            }
        }

        if (!link.contains("funnel_from", false)) {

            when (bannerType) {
                TYPE_WEB_LINK -> {
                    uriBuilder.appendQueryParameter("funnel_from", "promotion_banner")
                }
                1 -> {
                    uriBuilder.appendQueryParameter("funnel_from", "editing_banner")
                }
                3 -> {
                    uriBuilder.appendQueryParameter("funnel_from", "promotion_tag")
                }
                4 -> {
                    uriBuilder.appendQueryParameter("funnel_from", "promotion_dialog")
                }
                5 -> {
                    uriBuilder.appendQueryParameter("funnel_from", "promotion_feed")
                }
                6 -> {
                    uriBuilder.appendQueryParameter("funnel_from", "promotion_main")
                }
            }
        }

        // operationType 2 or any value without a branch here falls through with no action.
        val realLink = uriBuilder.toString()
        when (operationType) {
            TYPE_WEB_LINK -> {
                AppContextHolder.openH5(context, realLink, h5From)
            }
            TYPE_DEEPLINK -> {
                val appContext = AppContextHolder.getApplication()
                // Targets the activity by class name within the application's package, and passes
                // the tagged link as the intent data.
                val intent = Intent().setClassName(appContext, "com.garrilia.story.deeplink.DeepLinkActivity")
                intent.data = Uri.parse(realLink)
                context.startActivity(intent)
            }
            TYPE_INS -> {
                val insLink = realLink

                //检测链接是否为ins链接
                val isInsUrl = InstagramSchemes.SCHEMES.any {
                    insLink.startsWith(it)
                }

                // Uses the last path segment as the user name, so the query parameters added above
                // do not affect it. A link that matches none of the known scheme prefixes leaves
                // this null, and then nothing is opened.
                var userName = if (!TextUtils.isEmpty(insLink)) {
                    val uri = Uri.parse(insLink)
                    if (uri != null && isInsUrl) {
                        uri.lastPathSegment
                    } else {
                        null
                    }
                } else null

                if (!userName.isNullOrEmpty()) {
                    //如果是ins 走特殊流程
                    try {
                        // Tries the Instagram app first. If that app is not installed,
                        // startActivity throws and the fallback below runs.
                        val instagram = Uri.parse("https://instagram.com/_u/$userName")
                        val insIntent = Intent(Intent.ACTION_VIEW,instagram)
                        insIntent.`package` = "com.instagram.android"
                        context.startActivity(insIntent)
                    } catch (e: Exception) {

                        // Falls back to the web profile through any app that handles ACTION_VIEW.
                        // If that also fails, a toast is shown.
                        try {
                            //用户没安装app,给用户一个H5让其自由选择
                            val url = Uri.parse("https://instagram.com/$userName")
                            context.startActivity(Intent(Intent.ACTION_VIEW, url))
                        } catch (e2: Exception) {
                            ToastUtils.showToastForDuration(context, R.string.no_browser, 0)
                        }

                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in a fixed order that createFromParcel mirrors, so any field that is added
    // must be added at the same position in both places.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(bannerActivityId)
        parcel.writeString(title)
        parcel.writeString(bannerUrl)
        parcel.writeString(icon)
        parcel.writeString(language)
        parcel.writeInt(bannerType)
        parcel.writeInt(bannerOrder)
        parcel.writeInt(operationType)
        parcel.writeString(des)
        parcel.writeString(link)
        parcel.writeString(buttonText)
        parcel.writeLong(publishStart)
        parcel.writeLong(publishEnd)
        parcel.writeFloat(ratio)
        parcel.writeLong(intervalTime)
        parcel.writeInt(maxShowCount)
        parcel.writeInt(hasShowNum)
        parcel.writeLong(lastDisplayTime)
    }

    // Compares every field, including id and the mutable display counters, so a copy whose
    // hasShowNum differs is not equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionInfo) return false
        if (id != other.id) return false
        if (bannerActivityId != other.bannerActivityId) return false
        if (title != other.title) return false
        if (bannerUrl != other.bannerUrl) return false
        if (icon != other.icon) return false
        if (language != other.language) return false
        if (bannerType != other.bannerType) return false
        if (bannerOrder != other.bannerOrder) return false
        if (operationType != other.operationType) return false
        if (des != other.des) return false
        if (link != other.link) return false
        if (buttonText != other.buttonText) return false
        if (publishStart != other.publishStart) return false
        if (publishEnd != other.publishEnd) return false
        // Float comparison through compareTo treats NaN as equal to NaN and 0.0 as different from
        // -0.0.
        if (ratio.compareTo(other.ratio) != 0) return false
        if (intervalTime != other.intervalTime) return false
        if (maxShowCount != other.maxShowCount) return false
        if (hasShowNum != other.hasShowNum) return false
        if (lastDisplayTime != other.lastDisplayTime) return false
        return true
    }

    // Combines every field that equals checks. Changing any field while the object is in a
    // hash-based set or map changes its hash.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + bannerActivityId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (bannerUrl?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + bannerType
        result = 31 * result + bannerOrder
        result = 31 * result + operationType
        result = 31 * result + (des?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + publishStart.hashCode()
        result = 31 * result + publishEnd.hashCode()
        result = 31 * result + ratio.hashCode()
        result = 31 * result + intervalTime.hashCode()
        result = 31 * result + maxShowCount
        result = 31 * result + hasShowNum
        result = 31 * result + lastDisplayTime.hashCode()
        return result
    }

    //检查operationType、bannerUrl及展示时间是否有效
    fun isValid() : Boolean {
        // Checks run in order, and the first failure returns false. For example, operationType 6
        // fails here before the URL or time is checked.
        if (operationType < TYPE_WEB_LINK || operationType> TYPE_INS) {
            if (DEBUG) {
                Log.d(TAG, "operationType 无效区间")
            }
            return false
        }
        // Type 2 falls inside the range above but is rejected here.
        if (operationType == TYPE_GP_URL) {
            // 是否支持gp链接
            if (DEBUG) {
                Log.d(TAG, "暂时不支持gp跳转")
            }
            return false
        }

        if (bannerUrl.isNullOrEmpty()) {
            if (DEBUG) {
                Log.d(TAG, "bannerUrl 为空")
            }
            return false
        }

        // link is not checked here, so a valid entry with a null link still makes gotoAction do
        // nothing.
        if (!isShowTime()) {
            if (DEBUG) {
                Log.d(TAG, "not  showTime startTime:$publishStart  endTime:$publishEnd")
            }
            return false
        }
        return true
    }

}
