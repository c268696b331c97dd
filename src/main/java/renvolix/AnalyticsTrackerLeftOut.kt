// AnalyticsTracker's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AnalyticsTracker.kt, with the lines that enclose them; the fields and constructors that
// they read are AnalyticsTracker's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import android.graphics.RectF
import cn.shuzilm.core.Listener
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zznh
import com.google.android.gms.internal.measurement.zznt
import com.google.android.gms.internal.measurement.zzok
import com.google.android.gms.internal.measurement.zzpd
import com.veltatix.engine.bean.MeicamAdjustData
import java.io.IOException
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsTrackerLeftOut(@JvmField val type: Int) : StateCallback, CropMeasurer, ResponseConverter, BarcodeWriter,
	TrackEventFactory, MapConstructor, CompletionCallback, GuideCallback, FlagValueSupplier, Listener {
	companion object {
		fun rotateMatrix(matrix: Array<ByteArray>): Array<ByteArray> {
			// This is a clockwise quarter turn: an h×w matrix becomes w×h and the first row
			// becomes the last column. At least one row is required.
			val nWidth = matrix[0].size
			val nHeight = matrix.size
			val ret: Array<ByteArray> = Array(nWidth, { ByteArray(nHeight) })
			for (i in matrix.indices) {
				for (j in 0 until matrix[0].size) {
					ret[j][matrix.size - i - 1] = matrix[i][j]
				}
			}
			return ret
		}

		@JvmStatic
		fun buildQrMatrix(margin: Int, input: Array<ByteArray>): ByteMatrixHolder {
			val height = input.size + 2 * margin
			val matrix = ByteMatrixHolder(input[0].size + 2 * margin, height)
			val output = matrix.bits
			for (i in output.indices) {
				output[i] = 0
			}
			// Input rows are written bottom-up inside a margin border, so input row 0 lands at
			// height-margin-1. Only cells equal to 1 are set. A 10×4 input with margin 30 gives 64
			// wide by 70 tall.
			var y = height - margin - 1
			for (i in input.indices) {
				val inputY = input[i]
				for (j in 0 until input[0].size) {
					if (inputY[j].toInt() == 1) {
						matrix.set(j + margin, y)
					}
				}
				y--
			}
			return matrix
		}

		@JvmStatic
		fun initBillingClient(context: Context) {
			// Each static read is guarded. Once the class is in crashingObjects the read yields
			// null, and a throwing read goes to handleThrowable instead of propagating.
			val initialized: AtomicBoolean? = if (!ReportGuard.crashingObjects.contains(BillingReflector::class.java)) {
				try {
					BillingReflector.initialized
				} catch (e: Throwable) {
					ReportGuard.handleThrowable(BillingReflector::class.java, e)
					null
				}
			} else {
				null
			}

			val skuDetailsParamsWrapper: BillingReflector?
			if (initialized!!.get()) {
				skuDetailsParamsWrapper = if (!ReportGuard.crashingObjects.contains(BillingReflector::class.java)) {
					try {
						BillingReflector.instance
					} catch (e: Throwable) {
						ReportGuard.handleThrowable(BillingReflector::class.java, e)
						null
					}
				} else {
					null
				}
			} else {
				// Billing classes are found by name at runtime. A missing class or method leaves
				// the reflector unset.
				val paramsClass = ClassLoaderHelper.findClass("com.android.billingclient.api.SkuDetailsParams")
				val paramsBuilderClass =
					ClassLoaderHelper.findClass("com.android.billingclient.api.SkuDetailsParams\$Builder")
				if (paramsClass != null && paramsBuilderClass != null) {
					val newBuilderMethod = ClassLoaderHelper.findMethod(paramsClass, "newBuilder")
					val setTypeMethod = ClassLoaderHelper.findMethod(paramsBuilderClass, "setType", String::class.java)
					val setSkusListMethod =
						ClassLoaderHelper.findMethod(paramsBuilderClass, "setSkusList", List::class.java)
					val buildMethod = ClassLoaderHelper.findMethod(paramsBuilderClass, "build")
					if (newBuilderMethod != null && setTypeMethod != null && setSkusListMethod != null && buildMethod != null) {
						val reflector = BillingReflector(
							paramsClass, paramsBuilderClass, newBuilderMethod, setTypeMethod,
							setSkusListMethod, buildMethod
						)
						if (!ReportGuard.crashingObjects.contains(BillingReflector::class.java)) {
							try {
								BillingReflector.instance = reflector
							} catch (e: Throwable) {
								ReportGuard.handleThrowable(BillingReflector::class.java, e)
							}
						}
					}
				}

				val readyFlag: AtomicBoolean? = if (!ReportGuard.crashingObjects.contains(BillingReflector::class.java)) {
					try {
						BillingReflector.initialized
					} catch (e: Throwable) {
						ReportGuard.handleThrowable(BillingReflector::class.java, e)
						null
					}
				} else {
					null
				}
				// The flag is set even when building failed, so this lookup runs once.
				readyFlag!!.set(true)

				skuDetailsParamsWrapper = if (!ReportGuard.crashingObjects.contains(BillingReflector::class.java)) {
					try {
						BillingReflector.instance
					} catch (e: Throwable) {
						ReportGuard.handleThrowable(BillingReflector::class.java, e)
						null
					}
				} else {
					null
				}
			}

			if (skuDetailsParamsWrapper != null) {
				val billingClientClass = ClassLoaderHelper.findClass("com.android.billingclient.api.BillingClient")
				val purchaseClass = ClassLoaderHelper.findClass("com.android.billingclient.api.Purchase")
				val purchasesResultClass =
					ClassLoaderHelper.findClass("com.android.billingclient.api.Purchase\$PurchasesResult")
				val skuDetailsClass = ClassLoaderHelper.findClass("com.android.billingclient.api.SkuDetails")
				val purchaseHistoryRecordClass =
					ClassLoaderHelper.findClass("com.android.billingclient.api.PurchaseHistoryRecord")
				val skuDetailsResponseListenerClass =
					ClassLoaderHelper.findClass("com.android.billingclient.api.SkuDetailsResponseListener")
				val purchaseHistoryResponseListenerClass =
					ClassLoaderHelper.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener")
				// All seven classes and seven methods must resolve; otherwise no client is built.
				if (billingClientClass != null && purchasesResultClass != null && purchaseClass != null
					&& skuDetailsClass != null && skuDetailsResponseListenerClass != null
					&& purchaseHistoryRecordClass != null && purchaseHistoryResponseListenerClass != null
				) {
					val queryPurchasesMethod =
						ClassLoaderHelper.findMethod(billingClientClass, "queryPurchases", String::class.java)
					val getPurchasesListMethod = ClassLoaderHelper.findMethod(purchasesResultClass, "getPurchasesList")
					val purchaseJsonMethod = ClassLoaderHelper.findMethod(purchaseClass, "getOriginalJson")
					val skuDetailsJsonMethod = ClassLoaderHelper.findMethod(skuDetailsClass, "getOriginalJson")
					val purchaseHistoryJsonMethod =
						ClassLoaderHelper.findMethod(purchaseHistoryRecordClass, "getOriginalJson")
					val skuDetailsParamsClass: Class<*>? = if (!ReportGuard.crashingObjects.contains(skuDetailsParamsWrapper)) {
						try {
							skuDetailsParamsWrapper.paramsClass
						} catch (e: Throwable) {
							ReportGuard.handleThrowable(skuDetailsParamsWrapper, e)
							null
						}
					} else {
						null
					}

					val querySkuDetailsAsyncMethod = ClassLoaderHelper.findMethod(
						billingClientClass, "querySkuDetailsAsync",
						skuDetailsParamsClass, skuDetailsResponseListenerClass
					)
					val queryPurchaseHistoryAsyncMethod = ClassLoaderHelper.findMethod(
						billingClientClass, "queryPurchaseHistoryAsync",
						String::class.java, purchaseHistoryResponseListenerClass
					)
					if (queryPurchasesMethod != null && getPurchasesListMethod != null && purchaseJsonMethod != null
						&& skuDetailsJsonMethod != null && purchaseHistoryJsonMethod != null
						&& querySkuDetailsAsyncMethod != null && queryPurchaseHistoryAsyncMethod != null
					) {
						val builderClass =
							ClassLoaderHelper.findClass("com.android.billingclient.api.BillingClient\$Builder")
						val listenerClass =
							ClassLoaderHelper.findClass("com.android.billingclient.api.PurchasesUpdatedListener")
						var billingClient: Any? = null
						if (builderClass != null && listenerClass != null) {
							val newBuilderMethod =
								ClassLoaderHelper.findMethod(billingClientClass, "newBuilder", Context::class.java)
							val enablePendingPurchasesMethod =
								ClassLoaderHelper.findMethod(builderClass, "enablePendingPurchases")
							val setListenerMethod = ClassLoaderHelper.findMethod(builderClass, "setListener", listenerClass)
							val buildMethod = ClassLoaderHelper.findMethod(builderClass, "build")
							if (newBuilderMethod != null && enablePendingPurchasesMethod != null
								&& setListenerMethod != null && buildMethod != null
							) {
								// The order is newBuilder(context), setListener,
								// enablePendingPurchases, build. Any null step leaves
								// billingClient null.
								val clientBuilder: Any? =
									ClassLoaderHelper.invokeMethod(newBuilderMethod, billingClientClass, null, context)
								if (clientBuilder != null) {
									// The listener interface is known only by reflection, so a
									// dynamic Proxy implements it.
									val listener = Proxy.newProxyInstance(
										listenerClass.classLoader,
										arrayOf<Class<*>>(listenerClass),
										PurchaseListenerProxy(1)
									)
									val listenerBuilder: Any? =
										ClassLoaderHelper.invokeMethod(setListenerMethod, builderClass, clientBuilder, listener)
									if (listenerBuilder != null) {
										val pendingBuilder: Any? = ClassLoaderHelper.invokeMethod(
											enablePendingPurchasesMethod, builderClass, listenerBuilder
										)
										if (pendingBuilder != null) {
											billingClient =
												ClassLoaderHelper.invokeMethod(buildMethod, builderClass, pendingBuilder)
										}
									}
								}
							}
						}

						if (billingClient != null) {
							val inApp = BillingClientWrapper(
								context, billingClient,
								billingClientClass, purchasesResultClass, purchaseClass, skuDetailsClass,
								purchaseHistoryRecordClass, skuDetailsResponseListenerClass,
								purchaseHistoryResponseListenerClass,
								queryPurchasesMethod, getPurchasesListMethod, purchaseJsonMethod,
								skuDetailsJsonMethod, purchaseHistoryJsonMethod, querySkuDetailsAsyncMethod,
								queryPurchaseHistoryAsyncMethod, skuDetailsParamsWrapper
							)

							if (!ReportGuard.crashingObjects.contains(BillingClientWrapper::class.java)) {
								try {
									BillingClientWrapper.instance = inApp
								} catch (e: Throwable) {
									ReportGuard.handleThrowable(BillingClientWrapper::class.java, e)
								}
							}

							// The wrapper is read back rather than using inApp, so a failed store
							// shows up as null and is reported.
							val wrapper = BillingClientWrapper.getInstance()
							if (wrapper != null) {
								if (!ReportGuard.crashingObjects.contains(BillingClientWrapper::class.java)) {
									try {
										wrapper.initialize()
									} catch (e: Throwable) {
										ReportGuard.handleThrowable(BillingClientWrapper::class.java, e)
									}
								}
							} else {
								ErrorReporter.reportError("null cannot be cast to non-null type com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper")
							}
						}
					}
				}
			}
		}

		// Packs up to four 6-bit values into up to three 8-bit characters.
		@JvmStatic
		fun decodeChunk(stringBuilder: StringBuilder): String? {
			val length = stringBuilder.length
			return if (length != 0) {
				val ch2 = if (length >= 2) stringBuilder[1] else 0.toChar()
				val ch3 = if (length >= 3) stringBuilder[2] else 0.toChar()
				val ch4 = if (length >= 4) stringBuilder[3] else 0.toChar()
				// Values 1, 2, 3, 4 give 270532, which splits into 4, 32 and 196. Missing values
				// count as 0. One value yields 1 character, two yield 2, and three or four yield
				// 3.
				val n2 = (stringBuilder[0].code shl 18) + (ch2.code shl 12) + (ch3.code shl 6) + ch4.code
				val ch5 = (n2 shr 16 and 255).toChar()
				val ch6 = (n2 shr 8 and 255).toChar()
				val ch7 = (n2 and 255).toChar()
				val stringBuilder2 = StringBuilder(3)
				stringBuilder2.append(ch5)
				if (length >= 2) {
					stringBuilder2.append(ch6)
				}
				if (length >= 3) stringBuilder2.append(ch7)
				stringBuilder2.toString()
			} else {
				ErrorReporter2.reportError("StringBuilder must not be empty")
				null
			}
		}

		@JvmStatic
		fun getAdjustValue(adjustData: MeicamAdjustData?, adjustItem: EncoderState?): Float {

		@JvmStatic
		fun getCache(): ConcurrentHashMap<*, *>? {
			// Returns null when the class is flagged or the read throws.
			return if (ReportGuard.crashingObjects.contains(BillingClientWrapper::class.java)) {
				null
			} else try {
				BillingClientWrapper.cache
			} catch (e: Throwable) {
				ReportGuard.handleThrowable(
					BillingClientWrapper::class.java,
					e
				)
				null
			}
		}

		@JvmStatic
		fun getLoginFlag(): AtomicBoolean? {
			return if (ReportGuard.crashingObjects.contains(BillingClientWrapper::class.java)) {
				null
			} else try {
				BillingClientWrapper.loginFlag
			} catch (e: Throwable) {
				ReportGuard.handleThrowable(
					BillingClientWrapper::class.java,
					e
				)
				null
			}
		}
	}
	fun isRiskDetected(paramsStr: String): Boolean {
		// Always false once this instance is flagged as crashing.
		if (ReportGuard.crashingObjects.contains(this)) {
			return false
		}
		return try {
			var res: String? = "none"
			if (!ReportGuard.crashingObjects.contains(this)) {
				try {
					val scores = FloatArray(30)
					for (i in scores.indices) {
						scores[i] = 0f
					}
					val results =
						ModelPredictor.predict(ModelTask.MTML_INTEGRITY_DETECT, arrayOf(scores), arrayOf(paramsStr))
					// A null result array or null first entry counts as "none", which means not
					// detected.
					res = if (results != null) results[0] ?: "none" else "none"
				} catch (e: Throwable) {
					ReportGuard.handleThrowable(this, e)
				}
			}
			"none" != res
		} catch (e: Throwable) {
			ReportGuard.handleThrowable(this, e)
			false
		}
	}

	override fun createEvent(): AbstractTrackEvent {
		return TrackEvent()
	}

	@Throws(IOException::class)
	override fun convert(value: Any?): Any {
		return (value as ResponseBody).string().toInt()
	}

	override fun createEvent(uriBundle: UriBundle, options: TrackOptions): AbstractTrackEvent {
		return TrackEvent(uriBundle, options)
	}

	override fun adjustRect(virtualOutRect: RectF, factor: Float, measureData: MeasureData) {
		// Widths 100 and 60 with factor 0.5 inset each side by 10.
		val va = (Math.abs(measureData.secondWidth - measureData.firstWidth) / 2f) * factor
		virtualOutRect.left = virtualOutRect.left + va
		virtualOutRect.right = virtualOutRect.right - va
	}

	override fun handler(newCfgDir: String?) {
		// Null or empty input keeps the previous deviceId.
		if (newCfgDir != null && "" != newCfgDir) {
			Constants7.deviceId = newCfgDir
		}
	}

	override fun onStart() {
	}

	override fun measure(
		virtualWidth: Float,
		virtualHeight: Float,
		bitmapWidth: Float,
		bitmapHeight: Float,
		previewWidth: Float,
		previewHeight: Float,
		scale: Float
	): MeasureData {
		val fitted = ScaleUtils.fitSize(previewWidth, scale, virtualHeight, bitmapWidth, virtualWidth, true)
		val widthRatio = fitted / previewWidth
		val heightRatio = fitted / scale
		return MeasureData(widthRatio, heightRatio, bitmapHeight * widthRatio, fitted, previewHeight * heightRatio, fitted)
	}

	// Packs characters 32..94 as 6-bit values, four at a time, and handles the end of the data.
	override fun encode(parammaxorBuffer: CodewordContext) {
		val paramsArgs = parammaxorBuffer.message
		val b = parammaxorBuffer.codewords as StringBuilder
		val buffer = StringBuilder()
		while (parammaxorBuffer.hasMoreCharacters()) {
			var bite = parammaxorBuffer.currentChar().toInt()
			// Characters 32..63 are kept and 64..94 drop by 64, so 'A' (65) becomes 1. Every
			// stored value fits in 6 bits.
			if (bite in 32..63) {
				buffer.append(bite.toChar())
			} else {
				if (bite < 64 || bite > 94) {
					StoryHelper.illegalCharacter(bite.toChar())
					throw NullPointerException()
				}
				bite -= 64
				buffer.append(bite.toChar())
			}
			parammaxorBuffer.position = parammaxorBuffer.position + 1
			// Each group of 4 values becomes 3 output characters. The mode ends when lookAhead
			// from the new position is not 4.
			if (buffer.length >= 4) {
				b.append(decodeChunk(buffer))
				buffer.delete(0, 4)

				val n: Int = StoryHelper.lookAhead(paramsArgs, parammaxorBuffer.position, 4)
				if (n != 4) {
					parammaxorBuffer.nextMode = 0
					break
				}
			}
		}
		var value_mask = true
		// Value 31 ends the mode and is counted in length. Two pending data values give length 3
		// and count_all 2.
		buffer.append('\u001f')
		try {
			val length = buffer.length
			if (length == 0) {
				return
			}
			// When only the end value is buffered and the rest of the message fits with at most 2
			// spare codewords, the end value is left out.
			if (length == 1) {
				parammaxorBuffer.updateSymbolInfo(b.length)
				var available = (parammaxorBuffer.symbolInfo as SymbolCapacity).dataCapacity - b.length
				val remaining = paramsArgs.length - parammaxorBuffer.skipAtEnd - parammaxorBuffer.position
				if (remaining > available) {
					parammaxorBuffer.updateSymbolInfo(b.length + 1)
					available = (parammaxorBuffer.symbolInfo as SymbolCapacity).dataCapacity - b.length
				}
				if (remaining <= available && available <= 2) {
					return
				}
			}
			if (length > 4) {
				throw IllegalStateException("Count must not exceed 4")
			}
			val count_all = length - 1
			val n: String? = decodeChunk(buffer)
			// If value_mask stays true, the pending values are dropped and position rewinds by
			// count_all so mode 0 encodes them again. It stays true only at the end of input with
			// at most 2 values and fewer than 3 spare codewords.
			if (parammaxorBuffer.hasMoreCharacters() || count_all > 2) {
				value_mask = false
			}
			if (count_all <= 2) {
				parammaxorBuffer.updateSymbolInfo(b.length + count_all)
				if ((parammaxorBuffer.symbolInfo as SymbolCapacity).dataCapacity - b.length >= 3) {
					parammaxorBuffer.updateSymbolInfo(b.length + n!!.length)
					value_mask = false
				}
			}
			if (value_mask) {
				parammaxorBuffer.symbolInfo = null
				parammaxorBuffer.position -= count_all
			} else {
				b.append(n)
			}
		} finally {
			// The mode always returns to 0, including on early return or exception.
			parammaxorBuffer.nextMode = 0
		}
	}

	// Builds a PDF417 symbol (format 11) for the given contents.
	override fun encodeBarcode(
		contents: String,
		format: Int,
		hints: EnumMap<*, *>,
	): ByteMatrixHolder? {
		@Suppress("UNCHECKED_CAST")
		val hintValues = hints as Map<Any?, Any?>
		if (format == 11) {
			val compactKey = EncodeHint.PDF417_COMPACT
			// The hint is read through toString, so a Boolean and the string "true" both work; a
			// missing hint means false.
			val compact: Boolean = if (hintValues.containsKey(compactKey)) {
				java.lang.Boolean.valueOf(hintValues[compactKey]!!.toString())
			} else {
				false
			}
			val compactionKey = EncodeHint.PDF417_COMPACTION
			val compaction: Int = if (hintValues.containsKey(compactionKey)) {
				val compactionName = hintValues[compactionKey]!!.toString()
				// Unknown names report an illegal argument and give compaction 0.
				when (compactionName) {
					"AUTO" -> 1
					"TEXT" -> 2
					"BYTE" -> 3
					"NUMERIC" -> 4
					else -> {
						ErrorHelper.illegalArgument("No enum constant com.google.zxing.pdf417.encoder.Compaction.$compactionName")
						0
					}
				}
			} else {
				1
			}
			val dimensionsKey = EncodeHint.PDF417_DIMENSIONS
			if (!hintValues.containsKey(dimensionsKey)) {
				val marginKey = EncodeHint.MARGIN
				// Defaults are margin 30 and error correction level 2.
				val margin: Int = if (hintValues.containsKey(marginKey)) {
					hintValues[marginKey]!!.toString().toInt()
				} else {
					30
				}
				val errorCorrectionKey = EncodeHint.ERROR_CORRECTION
				val ecLevel: Int = if (hintValues.containsKey(errorCorrectionKey)) {
					hintValues[errorCorrectionKey]!!.toString().toInt()
				} else {
					2
				}
				val charsetKey = EncodeHint.CHARACTER_SET
				var charset: Charset? = if (hintValues.containsKey(charsetKey)) {
					Charset.forName(hintValues[charsetKey]!!.toString())
				} else {
					null
				}
				// A level outside 0..8 reports an error and returns null.
				if (ecLevel in 0..8) {
					// The EC codeword count is 2^(level+1): level 2 gives 8, level 8 gives 512.
					val ecCount = 1 shl (ecLevel + 1)
					val defaultCharset = CompactionEncoder.defaultCharset
					val builder = StringBuilder(contents.length)
					if (charset == null) {
						charset = defaultCharset
					} else if (defaultCharset != charset) {
						// A non-default charset is announced by an ECI marker before the data.
						// Charsets missing from CharsetEci.byName get no marker.
						val eci = CharsetEci.byName[charset.name()] as CharsetEci?
						if (eci != null) {
							val eciValue = eci.values[0]
							if (eciValue >= 0 && eciValue < 900) {
								builder.append('\u039f')
								builder.append(eciValue.toChar())
							} else if (eciValue < 810900) {
								builder.append('\u039e')
								builder.append((eciValue / 900 - 1).toChar())
								builder.append((eciValue % 900).toChar())
							} else {
								if (eciValue >= 811800) {
									throw EncodeException("ECI number not in valid range from 0..811799, but was $eciValue")
								}
								builder.append('\u039d')
								builder.append((810900 - eciValue).toChar())
							}
						}
					}
					val length = contents.length
					// Branch 1 text-encodes everything and branch 2 byte-encodes the whole content
					// in the charset. Branch 3 writes the numeric latch and then digits. Anything
					// else splits the content automatically below.
					when (EnumUtils.compactionOrdinal(compaction)) {
						1 -> CompactionEncoder.encodeText(contents, 0, length, builder, 0)
						2 -> {
							val bytes = contents.toByteArray(charset!!)
							CompactionEncoder.encodeBinary(bytes, bytes.size, 1, builder)
						}
						3 -> {
							builder.append('\u0386')
							CompactionEncoder.encodeNumeric(builder, 0, length, contents)
						}
						else -> {
							var encodingMode = 0
							var textSubMode = 0
							var position = 0
							// Digit runs of 13 or more go numeric. Runs of at least 5 text
							// characters (tab, LF, CR, space to '~') go text, and the rest goes
							// byte.
							while (position < length) {
								val length1 = contents.length
								var numericCount: Int
								if (position < length1) {
									var ch = contents[position]
									var index = position
									numericCount = 0
									while (ch >= '0' && ch <= '9' && index < length1) {
										numericCount++
										if (++index < length1) {
											ch = contents[index]
										}
									}
								} else {
									numericCount = 0
								}
								if (numericCount >= 13) {
									builder.append('\u0386')
									CompactionEncoder.encodeNumeric(builder, position, numericCount, contents)
									position += numericCount
									encodingMode = 2
									textSubMode = 0
									continue
								}
								val length2 = contents.length
								var index = position
								var textCount = 0
								while (true) {
									if (index < length2) {
										var ch = contents[index]
										var digits = 0
										while (digits < 13 && ch >= '0' && ch <= '9' && index < length2) {
											digits++
											if (++index < length2) {
												ch = contents[index]
											}
										}
										if (digits >= 13) {
											textCount = index - position - digits
											break
										}
										// A digit run under 13 stays inside the text run; index is
										// already past it.
										if (digits > 0) {
											continue
										}
										val ch1 = contents[index]
										if (ch1 == '\t' || ch1 == '\n' || ch1 == '\r' || ch1 >= ' ' && ch1 <= '~') {
											index++
											continue
										}
									}
									textCount = index - position
									break
								}
								// Content that is one digit run shorter than 13 still goes text.
								if (textCount < 5 && numericCount != length) {
									val encoder: CharsetEncoder = charset!!.newEncoder()
									val length3 = contents.length
									var byteEnd = position
									// The byte run stops before any 13-digit run. Every character
									// must be encodable in the charset, or EncodeException is
									// thrown.
									while (byteEnd < length3) {
										var ch = contents[byteEnd]
										var digits = 0
										while (digits < 13 && ch >= '0' && ch <= '9') {
											digits++
											val next = byteEnd + digits
											if (next >= length3) {
												break
											}
											ch = contents[next]
										}
										if (digits >= 13) {
											break
										}
										val ch1 = contents[byteEnd]
										if (!encoder.canEncode(ch1)) {
											throw EncodeException("Non-encodable character detected: $ch1 (Unicode: ${ch1.code})")
										}
										byteEnd++
									}
									var byteCount = byteEnd - position
									// At least one character is taken, so position always
									// advances.
									if (byteCount == 0) {
										byteCount = 1
									}
									val end = position + byteCount
									val bytes = contents.substring(position, end).toByteArray(charset!!)
									// A single byte while in text mode leaves encodingMode at 0,
									// so text resumes without a new latch.
									if (bytes.size == 1 && encodingMode == 0) {
										CompactionEncoder.encodeBinary(bytes, 1, 0, builder)
									} else {
										CompactionEncoder.encodeBinary(bytes, bytes.size, encodingMode, builder)
										encodingMode = 1
										textSubMode = 0
									}
									position = end
								} else {
									// Returning to text from another mode writes the text latch,
									// and the sub mode restarts at 0.
									if (encodingMode != 0) {
										builder.append('\u0384')
										textSubMode = 0
										encodingMode = 0
									}
									// encodeText returns the sub mode it ended in, which carries
									// into the next text run.
									textSubMode = CompactionEncoder.encodeText(contents, position, textCount, builder, textSubMode)
									position += textCount
								}
							}
						}
					}
					val encoded = builder.toString()
					val encodedLength = encoded.length
					var bestRatio = 0.0f
					var dimensions: IntArray? = null
					// Rows are ceil(needed/cols). The loop stops once rows drop below 2 and keeps
					// only rows ≤ 30. Of those, the shape whose ratio is closest to 3.0 wins, and
					// later ties replace earlier ones. With needed 29 and cols 5: 6 rows, ratio
					// (85+69)*0.357/12 ≈ 4.58.
					for (cols in 2..30) {
						val needed = encodedLength + 1 + ecCount
						var rows = needed / cols
						val rowsPlusOne = rows + 1
						if (cols * rowsPlusOne < needed + cols) {
							rows = rowsPlusOne
						}
						if (rows < 2) {
							break
						}
						if (rows <= 30) {
							val ratio = (cols * 17 + 69) * 0.357f / (rows * 2.0f)
							if (dimensions == null || !(Math.abs(ratio - 3.0f) > Math.abs(bestRatio - 3.0f))) {
								dimensions = intArrayOf(cols, rows)
								bestRatio = ratio
							}
						}
					}
					// A fallback exists only for messages needing fewer than 2 rows at 2 columns.
					// Anything else that did not fit throws EncodeException below.
					if (dimensions == null) {
						val needed = encodedLength + 1 + ecCount
						val half = needed / 2
						val halfPlusOne = half + 1
						if ((if (2 * halfPlusOne < needed + 2) halfPlusOne else half) < 2) {
							dimensions = intArrayOf(2, 2)
						}
					}
					if (dimensions == null) {
						throw EncodeException("Unable to fit message in columns")
					}
					val cols = dimensions[0]
					val rows = dimensions[1]
					val capacity = cols * rows - ecCount
					// Padding fills the grid. With needed 29 in a 5×6 grid and ecCount 8, capacity
					// is 22, so encodedLength 20 gets 1 pad codeword.
					val padCount = if (capacity > encodedLength + 1) {
						capacity - encodedLength - 1
					} else {
						0
					}
					// More than 929 codewords, counting the length codeword and EC, is rejected.
					if (encodedLength + ecCount + 1 > 929) {
						throw EncodeException("Encoded message contains too many code words, message too big (" + contents.length
								+ " bytes)")
					}
					val dataLength = encodedLength + padCount + 1
					val dataBuilder = StringBuilder(dataLength)
					// The first data codeword is the data length, counting itself and the padding.
					dataBuilder.append(dataLength.toChar())
					dataBuilder.append(encoded)
					for (i in 0 until padCount) {
						dataBuilder.append('\u0384')
					}
					val dataCodewords = dataBuilder.toString()
					if (ecLevel in 0..8) {
						// Error correction codewords
						val ecCodewords = CharArray(ecCount)
						val dataSize = dataCodewords.length
						// This divides the data codewords mod 929 by the coefficient row for
						// ecLevel. Each data codeword shifts the remainder up one place.
						for (i in 0 until dataSize) {
							val ch = dataCodewords[i]
							var k = ecCount - 1
							val t1 = (ch.code + ecCodewords[k].code) % 929
							val coefficients = ErrorCorrectionTable.coefficients
							while (k > 0) {
								val t2 = 929 - coefficients[ecLevel][k] * t1 % 929
								ecCodewords[k] = ((ecCodewords[k - 1].code + t2) % 929).toChar()
								k--
							}
							ecCodewords[0] = ((929 - t1 * coefficients[ecLevel][0] % 929) % 929).toChar()
						}
						val ecBuilder = StringBuilder(ecCount)
						// The remainder is written highest index first, and each nonzero value
						// becomes 929 minus itself.
						for (i in ecCount - 1 downTo 0) {
							val c = ecCodewords[i]
							if (c != '\u0000') {
								ecCodewords[i] = (929 - c.code).toChar()
							}
							ecBuilder.append(ecCodewords[i])
						}
						val ecString = ecBuilder.toString()
						val grid = BarcodeGrid()
						grid.rows = arrayOfNulls<GridRow>(rows)
						// Each row gets (cols+4)*17+1 modules. That is a 17-module start, two
						// 17-module indicators, cols codewords of 17, and an 18-module stop.
						for (i in 0 until rows) {
							(grid.rows as Array<GridRow?>)[i] = GridRow((cols + 4) * 17 + 1, 0)
						}
						grid.width = cols * 17
						// Data codewords come first, then EC codewords, read cols at a time per
						// row. Padding makes their total exactly cols*rows, so index ends on the
						// last codeword.
						grid.height = rows
						grid.currentRow = -1
						val fullCodewords = dataCodewords + ecString
						var index = 0
						for (y in 0 until rows) {
							// The cluster cycles 0, 1, 2 by row and picks the pattern table. Every
							// three rows share base (y/3)*30, so row 7 is cluster 1 with base 60.
							val cluster = y % 3
							grid.currentRow++
							Pdf417Patterns.appendPattern(130728, 17, grid.currentRowData())
							val left: Int
							val right: Int
							// The values (rows-1)/3, cols-1 and ecLevel*3+(rows-1)%3 rotate
							// between the left and right indicators by cluster. With rows 6, cols
							// 5 and cluster 0: left is base+1, right is base+4.
							if (cluster == 0) {
								val base = y / 3 * 30
								left = (rows - 1) / 3 + base
								right = cols - 1 + base
							} else if (cluster != 1) {
								val base = y / 3 * 30
								left = cols - 1 + base
								right = ecLevel * 3 + base + (rows - 1) % 3
							} else {
								val base = y / 3 * 30
								left = ecLevel * 3 + base + (rows - 1) % 3
								right = (rows - 1) / 3 + base
							}
							val table = Pdf417Patterns.codewordTable
							Pdf417Patterns.appendPattern(table[cluster][left], 17, grid.currentRowData())
							for (x in 0 until cols) {
								Pdf417Patterns.appendPattern(table[cluster][fullCodewords[index].code], 17, grid.currentRowData())
								index++
							}
							// The compact form drops the right indicator and ends with a 1-module
							// stop instead of the 18-module one.
							if (compact) {
								Pdf417Patterns.appendPattern(260649, 1, grid.currentRowData())
							} else {
								Pdf417Patterns.appendPattern(table[cluster][right], 17, grid.currentRowData())
								Pdf417Patterns.appendPattern(260649, 18, grid.currentRowData())
							}
						}
						// The grid is rendered with each row four times its module width, then
						// turned when taller than wide.
						var matrix: Array<ByteArray> = grid.scaledMatrix(1, 4)
						val rotated: Boolean
						if (matrix[0].size < matrix.size) {
							matrix = rotateMatrix(matrix)
							rotated = true
						} else {
							rotated = false
						}
						// The scale is the largest integer that keeps both sides within 200. At
						// 150 wide it is 1, so no re-render happens.
						var scale = 200 / matrix[0].size
						val scaleY = 200 / matrix.size
						if (scale >= scaleY) {
							scale = scaleY
						}
						if (scale > 1) {
							// The re-render starts from the unrotated grid, so the same rotation
							// is applied again.
							val scaled: Array<ByteArray> = grid.scaledMatrix(scale, scale shl 2)
							return buildQrMatrix(margin, if (rotated) rotateMatrix(scaled) else scaled)
						}
						return buildQrMatrix(margin, matrix)
					}
					ErrorHelper.illegalArgument("Error correction level must be between 0 and 8!")
					return null
				}
				ErrorHelper.illegalArgument("Error correction level must be between 0 and 8!")
			} else {
				// Any dimensions hint ends here without encoding.
				hintValues[dimensionsKey]!!
				ErrorHelper.failCast()
			}
		} else {
			ErrorHelper.illegalArgument("Can only encode PDF_417, but got " + EnumUtils.formatName(format))
		}
		return null
	}

	override fun isWider(measureData: MeasureData): Boolean {
		return measureData.firstWidth > measureData.secondWidth
	}


	override fun zza(): Any {
		// The INSTANCE_* types 0, 1, 4 and 5 all take the else branch.
		return when (type) {
			6 -> zzna.zzai().toInt()
			7 -> zzna.zzah()
			8 -> zznh.zzb()
			9 -> zzna.zzau()
			10 -> zznt.zzb()
			11 -> zzpd.zzf()
			else -> zzok.zzc()
		}
	}
}
}
