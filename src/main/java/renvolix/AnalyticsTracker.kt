/*
 * Reads editing values out of a clip's engine data: slider positions, blur radius, background
 * colour and background source. It also builds a caption-package list and finds a speed preset.
 * Instance methods build login and DNS-lookup Bundles and pass them through a percentage sample
 * gate to an "ACCOUNT" logger, which is created on first use and shared by all instances. The four
 * shared instances differ only in the type code they carry. The class also serves as a Retrofit
 * converter that parses a response body as an Int, and as a Gson object constructor that yields a
 * TreeMap.
 */
package renvolix

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import cn.shuzilm.core.Listener
import com.google.gson.internal.ObjectConstructor
import com.veltatix.engine.bean.MeicamAdjustData
import com.veltatix.engine.bean.MeicamVideoClip
import com.veltatix.engine.bean.MeicamVideoFx
import com.veltatix.engine.bean.TimelineDataUtil
import com.garrilia.story.android.R
import java.io.IOException
import java.net.InetAddress
import java.util.ArrayList
import java.util.TreeMap
import java.util.regex.Pattern
import org.w3c.dom.Document
import org.w3c.dom.NodeList
import okhttp3.ResponseBody
import retrofit2.Converter

class AnalyticsTracker(@JvmField val type: Int) : Converter<ResponseBody, Any>,
	ObjectConstructor<Any>, OnCompleteListener, Listener {

	/**
	 * The secondary constructor discards source and keeps only type.
	 */
	constructor(source: Any?, type: Int) : this(type)

	companion object {
		@JvmField
		var isInitialized = false

		@JvmField
		var isBillingReady = false

		// Starts null and is filled by the first getAccount call; after that every instance logs
		// through the same logger.
		@JvmField
		var accountManager: org.zenlatec.analytics.AnalyticsLogger? = null

		@JvmField
		val INSTANCE_LOGIN = AnalyticsTracker(0)

		@JvmField
		val INSTANCE_REGISTER = AnalyticsTracker(1)

		@JvmField
		val INSTANCE_BIND = AnalyticsTracker(4)

		@JvmField
		val INSTANCE_LOGOUT = AnalyticsTracker(5)

		@JvmStatic
		fun getAdjustValue(adjustData: MeicamAdjustData?, adjustItem: StoryAssetInfo?): Float {
			// Maps an adjust item to a 0-100 slider position. Amount, Degree and Blackpoint are
			// multiplied by 100, so 0.35 gives 35. The other named properties go through (v + 1) *
			// 50, so -1 gives 0, 0 gives 50 and 0.2 gives 60. A null item returns 0.
			var value = 0.0f
			if (adjustItem != null) {
				// The adjust menu's entries carry the engine's adjust name as their effect id.
				val adjustName: String? = adjustItem.effectId
				if (adjustData != null) {
					if ("Amount" == adjustName) {
						value = adjustData.amount
						value *= 100.0f
					} else {
						if ("Degree" == adjustName) {
							value = adjustData.degree
							value *= 100.0f
						} else {
							if ("Blackpoint" == adjustName) {
								value = adjustData.blackPoint
								value *= 100.0f
							} else {
								if ("Brightness" == adjustName) {
									value = adjustData.brightness
								} else if ("Contrast" == adjustName) {
									value = adjustData.contrast
								} else if ("Saturation" == adjustName) {
									value = adjustData.saturation
								} else if ("Highlight" == adjustName) {
									value = adjustData.highlight
								} else if ("Shadow" == adjustName) {
									value = adjustData.shadow
								} else if ("Temperature" == adjustName) {
									value = adjustData.temperature
								} else if ("Tint" == adjustName) {
									value = adjustData.tint
								}
								// A name not listed above leaves value at 0 and still reaches this
								// line, so it yields 50.
								value = (value + 1) * 50f
							}
						}
					}
				} else if ("Amount" == adjustName
					|| "Degree" == adjustName
					|| "Blackpoint" == adjustName
				) {
					// Without adjust data, the three scaled properties start at 0 and every other
					// name starts at the midpoint 50.
					value = 0.0f
				} else {
					value = 50f
				}
			}
			return value
		}

		@JvmStatic
		fun getBlurRadius(clip: MeicamVideoClip?): Float {
			// Returns -1 in several cases: the clip, its property effect or its param map is
			// missing, the mode is not Blur, or no radius param exists.
			val blurRadius = -1.0f
			if (clip != null) {
				val property: MeicamVideoFx? = TimelineDataUtil.findPropertyFx(clip)
				if (property != null) {
					val fxParamMap = property.meicamFxParam
					if (fxParamMap != null) {
						val sdkFxParam = fxParamMap["Background Mode"]
						if (sdkFxParam != null) {
							val mode = sdkFxParam.value
							if ("Blur" == mode) {
								val param1 =
									fxParamMap["Background Blur Radius"]
								if (param1 != null) {
									val radius = param1.value
									if (radius is Float) {
										return radius
									}
									// A radius that is not already a Float, such as a Double, is
									// converted through its text form.
									return radius.toString().toFloat()
								}
							}
						}
					}
				}
			}
			return blurRadius
		}

		@JvmStatic
		fun getBackgroundColor(clip: MeicamVideoClip?): String? {
			// Returns an empty string, not null, when there is no property effect or the mode is
			// not Color Solid.
			var color: String? = ""
			val property = TimelineDataUtil.findPropertyFx(clip)
			if (property != null) {
				val fxParamMap = property.meicamFxParam
				if (fxParamMap != null) {
					val sdkFxParam = fxParamMap["Background Mode"]
					if (sdkFxParam != null) {
						val mode = sdkFxParam.value
						if ("Color Solid" == mode) {
							val param1 = fxParamMap["Background Color"]
							if (param1 != null) {
								color = param1.value as String?
							}
						}
					}
				}
			}
			return color
		}

		@JvmStatic
		fun getBackgroundSource(clip: MeicamVideoClip?): String? {
			 // Parses the background description as XML and returns the first track source
			 // attribute that is not ":1", or null when there is none.
			 if (clip != null) {
				val compoundNode = clip.backgroundInfo
				if (compoundNode != null) {
					val description = compoundNode.getStringVal("Description String")
					val document: Document? = ResultUtils.parseXml(description)
					if (document != null) {
						val nodeList: NodeList = document.getElementsByTagName("track")
						if (nodeList.length != 0) {
							for (i in 0 until nodeList.length) {
								val track = nodeList.item(i)
								val map = track.attributes
								val nodeItem = map.getNamedItem("source")
								if (nodeItem != null) {
									// Tracks whose source is ":1" are skipped, so the loop goes on
									// to later tracks.
									if (":1" != nodeItem.nodeValue) {
										return nodeItem.nodeValue
									}
								}
							}
						}
					}
				}
			}
			return null;
		}

		@JvmStatic
		fun buildFilterList(context: Context): ArrayList<StoryAssetInfo>? {
			// The list always starts with a type-16 "more" entry, followed by one entry per item
			// the store returns for category 16. If no store is available, the method returns null
			// and the first entry is dropped.
			val fiterList = arrayListOf<StoryAssetInfo>()
			val oval = AssetInfo(0)
			oval.setName(context.getString(R.string.more))
			oval.setType(16)
			fiterList.add(oval)
			val store = CustomStickerStore.getInstance(context) ?: return null
			store.prepare(16)
			store.setCategory(16, "compoundcaption")
			val dataList = store.queryItems(16)
			if (dataList.isNotEmpty()) {
				for (videoFxInfo in dataList) {
					val videoPackageInfo = videoFxInfo
					// Selected items have their description overwritten in place with a bundled
					// asset PNG named by sourcePath, and that becomes the cover path. Other items
					// keep their stored description.
					if (videoPackageInfo.selected) {
						videoPackageInfo.description =
							"file:///android_asset/compoundcaption/" + videoPackageInfo.sourcePath + ".png"
					}

					val oval3 = AssetInfo(0)
					oval3.setName(videoPackageInfo.title)
					oval3.packageId = videoPackageInfo.sourcePath
					oval3.setCoverPath(videoPackageInfo.description)
					oval3.setType(16)
					fiterList.add(oval3)
				}
			}

			return fiterList
		}

		@JvmStatic
		fun findSpeedIndex(paramsList: List<*>, clip: MeicamVideoClip?): Int {
			// Returns the index of the first entry whose name equals the clip's curve speed name.
			// It returns 0 when the clip is null, the clip has no curve name, or nothing matches.
			// Every element must be a StoryAssetInfo or the cast throws.
			if (clip != null && !TextUtils.isEmpty(clip.curveSpeedName)) {
				for (i in paramsList.indices) {
					(paramsList[i] as StoryAssetInfo).let {
						if (clip!!.curveSpeedName == it.getName()) {
							return i
						}
					}
				}
			}

			return 0
		}

		@JvmStatic
		fun getLoginTypeName(type: Int): String {
			// Any code outside 8, 9, 3 and 14 reports "anonymous", the same as 11.
			return when (type) {
				8 -> "phone"
				9 -> "wechat"
				3 -> "facebook"
				11 -> "anonymous"
				14 -> "google"
				else -> "anonymous"
			}
		}
	}

	fun logLoginFailure(account: Int, code: Int, message: String?, duration: Long) {
		// Both login events share the name_s "login" and type_s keys, and action_s tells start
		// from end.
		val bundle = CommonUtils8.createBundle("name_s", "login")
		bundle.putString("type_s", getLoginTypeName(account))
		bundle.putString("action_s", "end")
		bundle.putString("result_s", "fail")
		bundle.putString("error_code_s", code.toString())
		bundle.putString("error_msg_s", message)
		// The duration is attached only when it is positive, so 0 leaves duration_l out of the
		// bundle.
		if (duration > 0) {
			bundle.putLong("duration_l", duration)
		}
		logEvent(bundle)
	}

	fun logLoginStart(account: Int) {
		val bundle = CommonUtils8.createBundle("name_s", "login")
		bundle.putString("type_s", getLoginTypeName(account))
		bundle.putString("action_s", "start")
		logEvent(bundle)
	}

	fun logDnsLookup(first: Int, host: String?, inetAddresses: List<InetAddress?>?) {
		val application: Application? = AppHolder.instance.application
		// An event is sent only when the sample check for 1 passes and an address list is given.
		if (SampleRangeUtil.isInSampleRange(1) && inetAddresses != null) {
			val appReport = Bundle()
			val type: String = when (first) {
				1 -> "SYSTEM"
				2 -> "GOOGLE"
				3 -> "CLOUD_FLARE"
				else -> throw NullPointerException()
			}
			appReport.putString("type_s", type)
			appReport.putString("name_s", "dns_look_up")
			appReport.putString("host_s", host)
			// Each address is followed by ';', so two addresses give "a;b;", and count_l holds the
			// list size.
			val address = StringBuilder()
			for (i in inetAddresses) {
				address.append(i!!.hostAddress)
				address.append(';')
			}
			appReport.putString("text_s", address.toString())
			appReport.putInt("count_l", inetAddresses.size)
			AppUtils.sendEvent("xnetch", 84021621, appReport)
		}
	}

	@Throws(IOException::class)
	override fun convert(value: ResponseBody): Any {
		// toInt throws NumberFormatException if the body text is not a plain decimal integer, for
		// example when it has surrounding whitespace.
		return value.string().toInt()
	}

	override fun handler(newCfgDir: String?) {
		// Nothing hands an AnalyticsTracker in as the device-label listener, and the id went to a
		// holder (Constants7.deviceId) that no file has and nothing reads, as in StoryApi.handler.
	}

	override fun construct(): Any {
		// Each call gives Gson a new, empty, key-sorted map.
		return TreeMap<Any, Any>()
	}

	override fun onComplete() {
	}

	@Synchronized
	fun getAccount(): org.zenlatec.analytics.AnalyticsLogger? {
		// The method locks this instance and the block locks the companion. Locking the companion
		// is what makes lazy creation happen once across all four shared instances.
		synchronized(Companion) {
			if (accountManager == null) {
				accountManager = org.zenlatec.analytics.AnalyticsLogger.getLogger("ACCOUNT")
			}
			return accountManager
		}
	}

	fun logEventWithLowRate(bundle: Bundle) {
		// Uses the same gate and logger as logEvent, but when the config is absent it defaults to
		// a rate of 1 instead of 100.
		val rate = AppUtils.getConfigString("oHWKO8h", "1")
		val percent = if (Pattern.compile("\\d*").matcher(rate).matches()) rate.toInt() else 1
		val application: Application? = AppHolder.instance.application
		if (SampleRangeUtil.isInSampleRange(percent)) {
			val channel = getAccount()
			if (channel != null) {
				channel.logEvent(84058229, bundle)
			}
		}
	}

	fun logEvent(bundle: Bundle) {
		val rate = AppUtils.getConfigString("oHWKO8h", "100")
		// The rate text is used as a percentage only if it is all digits; otherwise 100 is used.
		// The bundle is then logged only when the sample check passes and getAccount returns a
		// logger.
		val percent = if (Pattern.compile("\\d+").matcher(rate).matches()) rate.toInt() else 100
		val application: Application? = AppHolder.instance.application
		if (SampleRangeUtil.isInSampleRange(percent)) {
			val channel = getAccount()
			if (channel != null) {
				channel.logEvent(84058229, bundle)
			}
		}
	}
}
