// DelegateHolder's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DelegateHolder.kt, with the lines that enclose them; the fields and constructors that
// they read are DelegateHolder's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.fb.ads.AudienceNetworkNativesActivity
import com.google.android.gms.ads.OnPaidEventListener
import com.youth.banner.listener.OnPageChangeListener
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

class DelegateHolderLeftOut(@JvmField val type: Int) : OnPaidEventListener, AdReadyListener,
    TypefaceApplier, ActivityLifecycleHandler, OnPageChangeListener, CompletionCallback, NativeAdListener,
    SegmentIndex, TipDialogListener, ContentCallback {
    /**
     * MultiRoleHolder is used only when the decoded value is non-empty and the device runs API 26
     * or later. A decode failure is logged, leaves decodedKey null and falls back to InsCtx.
     */
    constructor(context: Context, path: String) : this(18) {
        val base64Key = AppInitUtils.getHashedStringResource(context, path, "agc_plugin_", "crypto")
        var decodedKey: String? = null
        if (base64Key != null) {
            try {
                decodedKey = String(HexEncoder.decode(base64Key), charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                AppConfigProvider.logErrorMessage(
                    e,
                    StringBuilder("UnsupportedEncodingException"),
                    "ReaderStrategy"
                )
            } catch (e: IllegalArgumentException) {
                AppConfigProvider.logErrorMessage(
                    e,
                    StringBuilder("UnsupportedEncodingException"),
                    "ReaderStrategy"
                )
            }

        }
        delegate = if (!TextUtils.isEmpty(decodedKey) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MultiRoleHolder(context, path)
        } else {
            InsCtx(context, path)
        }
    }

    override fun onRestoreState(bundle: Bundle?, activity: AudienceNetworkNativesActivity) {
        (delegate as ActivityLifecycleHandler).onRestoreState(bundle, activity)
    }

    override fun setTypeface(tf: Typeface?) {
        val helper = delegate as FontTextHelper
        // Any pending font callback is marked cancelled before the explicit typeface is set.
        // Layout is recalculated only when the typeface actually changes.
        helper.fontCallback?.cancelled = true
        if (helper.typeface != tf) {
            helper.typeface = tf
            helper.recalculate(false)
        }
    fun getOrCreateStat(key: String?): StatEntry {
        // ConcurrentHashMap rejects null keys, so a null key throws here. New entries start at 0
        // and not reported.
        val stats = delegate as ConcurrentHashMap<String?, StatEntry>
        var s = stats[key]
        if (s == null) {
            s = StatEntry()
            s.value = 0L
            s.reported = false
            stats[key] = s
        }
        return s
    }

    @Throws(IOException::class)
    fun parseBlock(id: Int, contentSize: Int, input: y11) {
        val matroskaReader = delegate as MatroskaReader
        val scratch = matroskaReader.varintReader
        val tracks = matroskaReader.tracks
        val bufferOne = matroskaReader.seekEntryIdBytes
        val vp9Frame = matroskaReader.headerScratch
        // A negative size is rejected before any skip, read or ByteArray allocation uses it.
        if (contentSize < 0) {
            throw CodedIoException.ofRuntime(null, "Invalid element size: $contentSize")
        }
        when (id) {
            161, 163 -> {
                // blockState 0 means the block header is not read yet, 1 means the header is read
                // but the sizes are not, and 2 means the samples are being written. A call made
                // while the state is past 0 resumes at that step.
                if (matroskaReader.blockState == 0) {
                    matroskaReader.blockTrackNumber =
                        scratch.readUnsignedVarint(
                            input,
                            false,
                            true,
                            8
                        ).toInt()
                    matroskaReader.blockTrackNumberLength = scratch.lastLength
                    // This clears any duration left from the previous block. Id 155 in
                    // setElementValue sets a new duration.
                    matroskaReader.blockDurationUs = -9223372036854775807L
                    matroskaReader.blockState = 1
                    vp9Frame.reset(0)
                }
                val track = tracks[matroskaReader.blockTrackNumber]
                if (track == null) {
                    // The track number bytes are already consumed, so only the rest of the element
                    // is skipped, and the state returns to 0 for the next block.
                    input.s(contentSize - matroskaReader.blockTrackNumberLength)
                    matroskaReader.blockState = 0
                    return
                }
                // A track without an output fails here, before any lacing bytes are read.
                track.output!!
                if (matroskaReader.blockState == 1) {
                    matroskaReader.readScratch(input, 3)
                    // The lacing mode is bits 1 and 2 of the flags byte: 0 means one sample, 1
                    // means Xiph-style sizes, 2 means equal sizes and 3 means EBML varint sizes. A
                    // flags byte of 0x06 gives (0x06 and 0x06) shr 1 = 3.
                    val lacing = (vp9Frame.data[2].toInt() and 0x06) shr 1
                    if (lacing == 0) {
                        matroskaReader.blockSampleCount = 1
                        var sampleSizes = matroskaReader.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(1)
                        } else if (sampleSizes.size < 1) {
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, 1))
                        }
                        matroskaReader.blockSampleSizes = sampleSizes
                        // With no lacing, the one sample is what is left after the track number
                        // varint, 2 timecode bytes and 1 flags byte. For example, contentSize 100
                        // with a 1-byte track number gives 96.
                        sampleSizes[0] = contentSize - matroskaReader.blockTrackNumberLength - 3
                    } else {
                        matroskaReader.readScratch(input, 4)
                        // The fourth header byte holds the sample count minus one, so 0x03 means 4
                        // samples in this block.
                        val numLacingBytes = (vp9Frame.data[3].toInt() and 0xFF) + 1
                        matroskaReader.blockSampleCount = numLacingBytes
                        var sampleSizes = matroskaReader.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(numLacingBytes)
                        } else if (sampleSizes.size < numLacingBytes) {
                            // The array only grows, to at least double its old size, so later
                            // blocks reuse it. Old contents are not copied because every needed
                            // slot is rewritten below.
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, numLacingBytes))
                        }
                        matroskaReader.blockSampleSizes = sampleSizes
                        when (lacing) {
                            1 -> {
                                var totalSamplesSize = 0
                                var indexPosition = 4
                                // Only count - 1 sizes are coded explicitly. The last one is
                                // derived from the remainder after the loop.
                                for (sampleIndex in 0 until matroskaReader.blockSampleCount - 1) {
                                    matroskaReader.blockSampleSizes!![sampleIndex] = 0
                                    var indexPositionIncrement = indexPosition
                                    // Each size is a run of 0xFF bytes ended by a smaller byte
                                    while (true) {
                                        // Each pass asks for one more scratch byte, so the newest
                                        // lacing byte sits at indexPosition - 1.
                                        indexPositionIncrement = ++indexPosition
                                        matroskaReader.readScratch(input, indexPositionIncrement)
                                        val byteValue = vp9Frame.data[indexPosition - 1]
                                            .toInt() and 0xFF
                                        matroskaReader.blockSampleSizes!![sampleIndex] =
                                            matroskaReader.blockSampleSizes!![sampleIndex] + byteValue
                                        // A size ends at its first byte below 0xFF. For example,
                                        // 0xFF 0x10 gives 255 + 16 = 271.
                                        if (byteValue != 0xFF) {
                                            break
                                        }
                                    }
                                    totalSamplesSize =
                                        totalSamplesSize + matroskaReader.blockSampleSizes!![sampleIndex]
                                    indexPosition = indexPositionIncrement
                                }
                                // indexPosition counts the timecode, flags, count and lacing bytes
                                // consumed, but not the track number. Whatever is left after the
                                // other samples belongs to the last one.
                                matroskaReader.blockSampleSizes!![matroskaReader.blockSampleCount - 1] =
                                    contentSize - matroskaReader.blockTrackNumberLength - indexPosition - totalSamplesSize
                            }
                            2 -> {
                                // Equal lacing splits what remains after the 4 header bytes
                                // evenly, and integer division drops any remainder. For example, 3
                                // samples with 300 remaining bytes gives 100 each.
                                val size = (contentSize - matroskaReader.blockTrackNumberLength - 4) / matroskaReader.blockSampleCount
                                Arrays.fill(
                                    sampleSizes,
                                    0,
                                    matroskaReader.blockSampleCount,
                                    size
                                )
                            }
                            3 -> {
                                var totalSamplesSize = 0
                                var indexPosition = 4
                                for (sampleIndex in 0 until matroskaReader.blockSampleCount - 1) {
                                    matroskaReader.blockSampleSizes!![sampleIndex] = 0
                                    val initialIndexPosition = ++indexPosition
                                    matroskaReader.readScratch(input, initialIndexPosition)
                                    // A zero first byte has no marker bit, so the varint length
                                    // cannot be known.
                                    if (vp9Frame.data[initialIndexPosition - 1].toInt() == 0) {
                                        throw CodedIoException.ofRuntime(
                                            null,
                                            "No valid varint length mask found"
                                        )
                                    }
                                    var readVarint: Long = 0
                                    var valueStartPosition = indexPosition
                                    // The position of the first set bit gives the varint length
                                    for (number in 0..7) {
                                        // The mask is 0x80 shr number, so the count of leading
                                        // zero bits equals the number of extra bytes. A first byte
                                        // of 0x40 matches at number 1, which gives a 2-byte
                                        // varint.
                                        val varintLengthMask = 1 shl 7 - number
                                        if (vp9Frame.data[indexPosition - 1].toInt()
                                            and varintLengthMask != 0
                                        ) {
                                            // valueStartPosition marks the end of this varint in
                                            // scratch, and the next size starts there.
                                            valueStartPosition = indexPosition + number
                                            matroskaReader.readScratch(input, valueStartPosition)
                                            val firstByte = (vp9Frame.data[indexPosition - 1]
                                                .toInt() and 0xFF).toLong()
                                            // Clearing the marker bit leaves the value bits of the
                                            // first byte, for example 0x41 becomes 0x01 when the
                                            // mask is 0x40.
                                            readVarint = varintLengthMask.inv().toLong() and firstByte
                                            var valuePosition = indexPosition
                                            while (valuePosition < valueStartPosition) {
                                                val nextByte =
                                                    (vp9Frame.data[valuePosition].toLong() and 0xFF)
                                                readVarint = readVarint shl 8 or nextByte
                                                valuePosition++
                                            }
                                            // Sizes after the first are signed differences to the previous size
                                            if (sampleIndex > 0) {
                                                // Subtracting 2^(6 + 7 * number) - 1 turns the
                                                // unsigned varint into a signed difference. For a
                                                // 1-byte value the range 0..126 becomes -63..63, so
                                                // a raw 63 means no change.
                                                readVarint -= (1L shl 6 + number * 7) - 1L
                                            }
                                            break
                                        }
                                    }
                                    // The range check comes before toInt so that a wide value
                                    // cannot be truncated into a wrong sample size.
                                    if (readVarint < Integer.MIN_VALUE || readVarint > Integer.MAX_VALUE) {
                                        throw CodedIoException.ofRuntime(
                                            null,
                                            "EBML lacing sample size out of range."
                                        )
                                    }
                                    var sampleSize = readVarint.toInt()
                                    if (sampleIndex != 0) {
                                        sampleSize += matroskaReader.blockSampleSizes!![sampleIndex - 1]
                                    }
                                    matroskaReader.blockSampleSizes!![sampleIndex] = sampleSize
                                    totalSamplesSize += sampleSize
                                    indexPosition = valueStartPosition
                                }
                                matroskaReader.blockSampleSizes!![matroskaReader.blockSampleCount - 1] =
                                    contentSize - matroskaReader.blockTrackNumberLength - indexPosition - totalSamplesSize
                            }
                            else -> {
                                throw CodedIoException.ofRuntime(
                                    null,
                                    "Unexpected lacing value: $lacing"
                                )
                            }
                        }
                    }
                    // The high byte is not masked, so the 16-bit timecode sign-extends. For
                    // example, 0xFF 0xFE gives -2, which is relative to the cluster timecode.
                    val blockTimecode = (vp9Frame.data[0].toInt() shl 8) or
                            (vp9Frame.data[1].toInt() and 0xFF)
                    matroskaReader.blockTimeUs =
                        matroskaReader.scaleTimecodeToUs(blockTimecode.toLong()) + matroskaReader.clusterTimecodeUs
                    // A flag of 1 is given to every sample of a track whose type is 2, and for id
                    // 163 also when the top bit of the flags byte is set. All other samples get 0.
                    matroskaReader.blockFlags =
                        if (track.type != 2 && (id != 163 || vp9Frame.data[2].toInt() and 0x80 != 0x80)) 0 else 1
                    matroskaReader.blockState = 2
                    matroskaReader.blockSampleIndex = 0
                }
                // Id 163 commits each sample as it is written. Sample i is offset by i *
                // defaultSampleDurationNs / 1000 microseconds, so index 2 at 20,000,000 ns lands
                // 40,000 us after blockTimeUs.
                if (id == 163) {
                    while (matroskaReader.blockSampleIndex < matroskaReader.blockSampleCount) {
                        val value = matroskaReader.writeSampleData(
                            input,
                            track,
                            matroskaReader.blockSampleSizes!![matroskaReader.blockSampleIndex]
                        )
                        val time =
                            matroskaReader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + matroskaReader.blockTimeUs
                        matroskaReader.commitSampleToOutput(track, time, matroskaReader.blockFlags, value, 0)
                        matroskaReader.blockSampleIndex++
                    }
                    matroskaReader.blockState = 0
                    return
                }
                // Id 161 only writes the data, stores the written sizes back into blockSampleSizes
                // and leaves blockState at 2. No commit happens in this method for it.
                while (matroskaReader.blockSampleIndex < matroskaReader.blockSampleCount) {
                    val index = matroskaReader.blockSampleIndex
                    matroskaReader.blockSampleSizes!![index] = matroskaReader.writeSampleData(
                        input,
                        track,
                        matroskaReader.blockSampleSizes!![index]
                    )
                    matroskaReader.blockSampleIndex++
                }
                return
            }
            165 -> {
                // Additional data is attached only while a block is in state 2. It is kept only
                // for id 4 on a "V_VP9" track and skipped otherwise.
                if (matroskaReader.blockState == 2) {
                    val videoTrack = tracks[matroskaReader.blockTrackNumber]
                    val containerVarintLength = matroskaReader.blockAdditionalId
                    val singleByteSampleData = matroskaReader.blockAdditionalData
                    if (containerVarintLength != 4 || "V_VP9" != videoTrack.codecId) {
                        input.s(contentSize)
                        return
                    }
                    singleByteSampleData.reset(contentSize)
                    input.readFully(singleByteSampleData.data, 0, contentSize)
                    return
                }
                return
            }
            16877 -> {
                matroskaReader.assertInTrackEntry(id)
                val currentTrack = matroskaReader.currentTrack
                // Config bytes are kept only for these two blockAddIdType values. Any other
                // element content is skipped.
                if (currentTrack.blockAddIdType != 1685485123 && currentTrack.blockAddIdType != 1685480259) {
                    input.s(contentSize)
                    return
                }
                currentTrack.dolbyVisionConfigBytes = ByteArray(contentSize).also {
                    input.readFully(it, 0, contentSize)
                }
                return
            }
            16981 -> {
                matroskaReader.assertInTrackEntry(id)
                val hd = matroskaReader.currentTrack
                hd.sampleStrippedBytes = ByteArray(contentSize).also {
                    input.readFully(it, 0, contentSize)
                }
                return
            }
            18402 -> {
                val bArr = ByteArray(contentSize)
                // Here the bytes are read before assertInTrackEntry, so the input has already
                // advanced if that check throws.
                input.readFully(bArr, 0, contentSize)
                matroskaReader.assertInTrackEntry(id)
                val hd = matroskaReader.currentTrack
                hd.cryptoData = KeyedByteRange(1, bArr, 0, 0)
                return
            }
            21419 -> {
                // A seek id has at most 4 bytes.
                if (contentSize > 4) {
                    throw CodedIoException.ofRuntime(null, "Invalid seek id size: $contentSize")
                }
                Arrays.fill(bufferOne.data, 0.toByte())
                // The id is right-aligned in a zero-filled 4-byte buffer and read as a big-endian
                // unsigned value. For example, 0x12 0x34 becomes 0x1234.
                input.readFully(bufferOne.data, 4 - contentSize, contentSize)
                bufferOne.setPosition(0)
                matroskaReader.seekEntryId = bufferOne.readUnsignedInt().toInt()
                return
            }
            25506 -> {
                matroskaReader.assertInTrackEntry(id)
                val hd = matroskaReader.currentTrack
                hd.codecPrivate = ByteArray(contentSize).also {
                    input.readFully(it, 0, contentSize)
                }
                return
            }
            30322 -> {
                matroskaReader.assertInTrackEntry(id)
                val hd = matroskaReader.currentTrack
                hd.projectionData = ByteArray(contentSize).also {
                    input.readFully(it, 0, contentSize)
                }
                return
            }
            else -> {
                throw CodedIoException.ofRuntime(null, "Unexpected id: $id")
            }
        }
    }

    @Throws(CodedIoException::class)
    fun setElementValue(id: Int, value: Long) {
        val container = delegate as MatroskaReader
        when (id) {
            131 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.type = value.toInt()
            }
            136 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.flagDefault = value == 1L
            }
            // Timecodes become microseconds through timecodeScale, which id 2807729 sets.
            155 -> container.blockDurationUs = container.scaleTimecodeToUs(value)
            159 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.width = value.toInt()
            }
            179 -> {
                container.assertInCues(id)
                container.cueTimesUs.add(container.scaleTimecodeToUs(value))
            }
            186 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.height = value.toInt()
            }
            215 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.number = value.toInt()
            }
            231 -> {
                container.clusterTimecodeUs = container.scaleTimecodeToUs(value)
            }
            238 -> {
                container.blockAdditionalId = value.toInt()
            }
            241 -> {
                // Only the first cluster position of a cue point is recorded. Later ones are
                // ignored while the flag stays set.
                if (!container.seenClusterPositionForCurrentCuePoint) {
                    container.assertInCues(id)
                    container.cueClusterPositions.add(value)
                    container.seenClusterPositionForCurrentCuePoint = true
                }
            }
            251 -> {
                container.blockHasReferenceBlock = true
            }
            16871 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                // Each of these version and encoding checks accepts only the listed value and
                // aborts the parse with an exception for any other.
                if (value != 3L) {
                    throw CodedIoException.ofRuntime(
                        null,
                        "ContentCompAlgo $value not supported"
                    )
                }
            }
            17029 -> {
                if (value < 1 || value > 2) {
                    throw CodedIoException.ofRuntime(
                        null,
                        "DocTypeReadVersion $value not supported"
                    )
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw CodedIoException.ofRuntime(
                        null,
                        "EBMLReadVersion $value not supported"
                    )
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw CodedIoException.ofRuntime(
                        null,
                        "ContentEncAlgo $value not supported"
                    )
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw CodedIoException.ofRuntime(
                        null,
                        "AESSettingsCipherMode $value not supported"
                    )
                }
            }
            20529 -> {
                if (value != 0L) {
                    throw CodedIoException.ofRuntime(
                        null,
                        "ContentEncodingOrder $value not supported"
                    )
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw CodedIoException.ofRuntime(
                        null,
                        "ContentEncodingScope $value not supported"
                    )
                }
            }
            21420 -> {
                // The stored value is relative to the segment content start, so it becomes
                // absolute by adding segmentContentPosition.
                container.seekEntryPosition = value + container.segmentContentPosition
            }
            21432 -> {
                container.assertInTrackEntry(id)
                // Unlisted values leave stereoMode unchanged, and 1 and 3 map to 2 and 1
                // respectively.
                when (value.toInt()) {
                    0 -> {
                        container.currentTrack.stereoMode = 0
                    }
                    1 -> {
                        container.currentTrack.stereoMode = 2
                    }
                    3 -> {
                        container.currentTrack.stereoMode = 1
                    }
                    15 -> {
                        container.currentTrack.stereoMode = 3
                    }
                }
            }
            21680 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.flagForced = value == 1L
            }
            21945 -> {
                container.assertInTrackEntry(id)
                val number = value.toInt()
                // The two range codes swap numbering here, 1 to 2 and 2 to 1. Other values leave
                // colorRange unchanged.
                when (number) {
                    1 -> {
                        container.currentTrack.colorRange = 2
                    }
                    2 -> {
                        container.currentTrack.colorRange = 1
                    }
                }
            }
            21946 -> {
                container.assertInTrackEntry(id)
                val c = value.toInt()
                // Codes 1, 6 and 7 all map to 3. Unknown codes give -1, which leaves colorTransfer
                // as it was.
                val _colorTransfer = when (c) {
                    1 -> 3
                    16 -> 6
                    18 -> 7
                    6, 7 -> 3
                    else -> -1
                }
                if (_colorTransfer != -1) {
                    container.currentTrack.colorTransfer = _colorTransfer
                }
            }
            21947 -> {
                container.assertInTrackEntry(id)
                val track = container.currentTrack
                // hasColorInfo is set even when the color space code is not recognised.
                track.hasColorInfo = true
                val _colorSpace = ColorInfo2.normalizeColorSpace(value.toInt())
                if (_colorSpace != -1) {
                    track.colorSpace = _colorSpace
                }
            }
            21948 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
            21998 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.codecDelayNs = value
            }
            22203 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.audioBitDepth = value.toInt()
            }
            2352003 -> {
                container.assertInTrackEntry(id)
                container.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> {
                container.timecodeScale = value
            }
            30321 -> {
                container.assertInTrackEntry(id)
                // Only 0 to 3 are taken, and any other value leaves projectionType unchanged.
                when (value.toInt()) {
                    0 -> {
                        container.currentTrack.projectionType = 0
                    }
                    1 -> {
                        container.currentTrack.projectionType = 1
                    }
                    2 -> {
                        container.currentTrack.projectionType = 2
                    }
                    3 -> {
                        container.currentTrack.projectionType = 3
                    }
                }
            }
        }
    }


    fun isEmptyAndLoggable(): Boolean {
        val container = delegate as ServiceContainer
        // The result is true only when the label is empty and the logger accepts level 3.
        if (TextUtils.isEmpty(container.label)) {
            val logger = container.logger
            ServiceContainer.checkInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }
}
}
