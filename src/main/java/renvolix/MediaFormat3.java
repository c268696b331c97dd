/*
 * Describes one media track's format in final fields: ids, language, flags, bitrates, codecs, MIME
 * types, initialization data, DRM data, and video and audio parameters. Instances come either from
 * a Parcel or from a MediaFormat2 builder. buildUpon returns a builder holding the same values,
 * and mergeWith uses that round trip to combine this format with another. writeToParcel and the
 * Parcel constructor share one field order, and bitrate and cryptoType are derived rather than
 * stored in the parcel. equals compares all fields except the derived bitrate and the cache, while
 * hashCode covers a subset and caches its result.
 */
package renvolix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.drm.DrmInitData.SchemeData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * 媒体格式
 *
 */
public final class MediaFormat3 implements Parcelable {

    /**
     * ID
     */
    public final String id;

    /**
     * 名称
     */
    public final String label;

    /**
     * 媒体语言
     */
    public final String language;

    /**
     * 选择标志
     */
    public final int selectionFlags;

    /**
     * 角色标志
     */
    public final int roleFlags;

    /**
     * 平均数比特率
     */
    public final int averageBitrate;

    /**
     * 峰值比特率
     */
    public final int peakBitrate;

    /**
     * 比特率，未知峰值比特率时为平均数比特率
     */
    public final int bitrate;

    /**
     * Codecs
     * 编码器
     */
    public final String codecs;

    /**
     * 元数据
     */
    public final Metadata metadata;

    /**
     * 容器的Mime类型
     */
    public final String containerMimeType;

    /**
     * 样本的Mime类型
     */
    public final String sampleMimeType;

    /**
     * 格式的最大输入大小
     */
    public final int maxInputSize;

    /**
     * 初始化数据的字节数组列表
     */
    public final List<byte[]> initializationData;

    /**
     * 与此格式相关的DRM初始化数据（如果有）。
     */
    public final DrmInitData drmInitData;

    /**
     * 子样本时间偏移
     */
    public final long subsampleOffsetUs;

    /**
     * Width
     */
    public final int width;

    /**
     * Height
     */
    public final int height;

    /**
     * 帧速率
     */
    public final float frameRate;

    /**
     * The rotation of the media in degrees, or 0 if unknown.
     */
    public final int rotationDegrees;

    /**
     * The width to height ratio of pixels in the video, or 1.0 if unknown or not applicable.
     */
    public final float pixelWidthHeightRatio;

    /**
     * 投影数据，可能为null
     */
    public final byte[] projectionData;

    /**
     * 立体声模式
     */
    public final int stereoMode;

    /**
     * 颜色
     */
    public final ColorInfo2 colorInfo;

    /**
     * 通道计数
     */
    public final int channelCount;

    /**
     * 采样率
     */
    public final int sampleRate;

    /**
     * PCM编码
     */
    public final int pcmEncoding;

    /**
     * The number of samples to trim from the start of the decoded audio stream.
     */
    public final int encoderDelay;

    /**
     * 要从已解码音频流尾部裁剪的示例数。
     */
    public final int encoderPadding;

    /**
     * 可访问性通道
     */
    public final int accessibilityChannel;

    /**
     * 加密类型
     */
    public final Class<?> cryptoType;

    /**
     * hash码
     */
    public int hashCodeCache;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one order must be
     * made in the other, or every later field is misread.
     */
    public MediaFormat3(Parcel in) {
        id = in.readString();
        label = in.readString();
        language = in.readString();
        selectionFlags = in.readInt();
        roleFlags = in.readInt();
        averageBitrate = in.readInt();
        peakBitrate = in.readInt();
        // bitrate is derived, not read: peakBitrate unless it is -1, otherwise averageBitrate. For
        // example, peak -1 and average 128000 give 128000.
        bitrate = peakBitrate != -1 ? peakBitrate : averageBitrate;
        codecs = in.readString();
        metadata = in.readParcelable(Metadata.class.getClassLoader());
        containerMimeType = in.readString();
        sampleMimeType = in.readString();
        maxInputSize = in.readInt();
        // The count comes first, then each array. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException, and a null array fails requireNonNull with
        // NullPointerException.
        int initializationDataSize = in.readInt();
        initializationData = new ArrayList<>(initializationDataSize);
        for (int i = 0; i < initializationDataSize; i++) {
            byte[] data = in.createByteArray();
            Objects.requireNonNull(data);
            initializationData.add(data);
        }
        drmInitData = in.readParcelable(DrmInitData.class.getClassLoader());
        subsampleOffsetUs = in.readLong();
        width = in.readInt();
        height = in.readInt();
        frameRate = in.readFloat();
        rotationDegrees = in.readInt();
        pixelWidthHeightRatio = in.readFloat();
        int sdkInt = Util2.SDK_INT;
        // A flag int precedes projectionData. A nonzero flag means an array follows, so null is
        // told apart from an empty array.
        projectionData = in.readInt() != 0 ? in.createByteArray() : null;
        stereoMode = in.readInt();
        colorInfo = in.readParcelable(ColorInfo2.class.getClassLoader());
        channelCount = in.readInt();
        sampleRate = in.readInt();
        pcmEncoding = in.readInt();
        encoderDelay = in.readInt();
        encoderPadding = in.readInt();
        accessibilityChannel = in.readInt();
        // cryptoType is not in the parcel. It depends only on whether drmInitData was read.
        cryptoType = drmInitData != null ? ScreenUtils.class : null;
    }

    /**
     * The builder's fields are read crosswise, not by matching name. builder.codecs feeds
     * language, builder.averageBitrate feeds selectionFlags, and so on; metadata and drmInitData
     * alone are read by name, as their types require. buildUpon and mergeWith write them back with
     * the same mapping, so a change here must be made in all three places.
     */
    public MediaFormat3(MediaFormat2 builder) {
        id = builder.id;
        label = builder.label;
        language = Util2.normalizeLanguage(builder.codecs);
        selectionFlags = builder.averageBitrate;
        roleFlags = builder.peakBitrate;
        averageBitrate = builder.maxInputSize;
        peakBitrate = builder.pcmFrameSize;
        bitrate = peakBitrate != -1 ? peakBitrate : averageBitrate;
        codecs = builder.language;
        metadata = builder.metadata;
        containerMimeType = builder.sampleMimeType;
        sampleMimeType = builder.containerMimeType;
        maxInputSize = builder.stereoMode;
        // A null list becomes the shared, unmodifiable empty list; a non-null list is kept by
        // reference, not copied.
        initializationData = builder.initializationData == null ? Collections.<byte[]>emptyList() : builder.initializationData;
        drmInitData = builder.drmInitData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        // A builder value of exactly -1 is replaced by the defaults 0 for rotation and 1.0 for
        // pixel ratio. Any other value passes through.
        rotationDegrees = builder.rotationDegrees == -1 ? 0 : builder.rotationDegrees;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio == -1.0F ? 1.0F : builder.pixelWidthHeightRatio;
        projectionData = builder.projectionData;
        stereoMode = builder.channelCount;
        colorInfo = builder.colorInfo;
        channelCount = builder.sampleRate;
        sampleRate = builder.pcmEncoding;
        pcmEncoding = builder.encoderDelay;
        // A builder -1 becomes 0 for both encoderDelay and encoderPadding. Other values, including
        // other negatives, are kept.
        encoderDelay = builder.selectionFlags == -1 ? 0 : builder.selectionFlags;
        encoderPadding = builder.roleFlags == -1 ? 0 : builder.roleFlags;
        accessibilityChannel = builder.encoderPadding;

        // An explicit builder cryptoType wins. Otherwise ScreenUtils.class is chosen, and only
        // when drmInitData is present.
        Class<?> cryptoType = builder.cryptoType;
        if (cryptoType == null && drmInitData != null) {
            cryptoType = ScreenUtils.class;
        }
        this.cryptoType = cryptoType;
    }

    /**
     * Writes every field back under the same cross mapping the builder constructor reads. The
     * bitrate and the hash cache are not carried, so bitrate is recomputed on rebuild.
     * initializationData and projectionData are shared by reference rather than copied.
     */
    public final MediaFormat2 buildUpon() {
        MediaFormat2 ret = new MediaFormat2(0);
        ret.id = id;
        ret.label = label;
        ret.codecs = language;;
        ret.averageBitrate = selectionFlags;;
        ret.peakBitrate = roleFlags;;
        ret.maxInputSize = averageBitrate;;
        ret.pcmFrameSize = peakBitrate;;
        ret.language = codecs;;
        ret.metadata = metadata;;
        ret.sampleMimeType = containerMimeType;;
        ret.containerMimeType = sampleMimeType;;
        ret.stereoMode = maxInputSize;;
        ret.initializationData = initializationData;;
        ret.drmInitData = drmInitData;;
        ret.subsampleOffsetUs = subsampleOffsetUs;;
        ret.width = width;
        ret.height = height;
        ret.frameRate = frameRate;
        ret.rotationDegrees = rotationDegrees;
        ret.pixelWidthHeightRatio = pixelWidthHeightRatio;
        ret.projectionData = projectionData;
        ret.channelCount = stereoMode;
        ret.colorInfo = colorInfo;
        ret.sampleRate = channelCount;
        ret.pcmEncoding = sampleRate;
        ret.encoderDelay = pcmEncoding;
        ret.selectionFlags = encoderDelay;
        ret.roleFlags = encoderPadding;
        ret.encoderPadding = accessibilityChannel;
        ret.cryptoType = cryptoType;
        return ret;
    }

    /**
     * Lists match when they have the same size and each array has the same content under
     * Arrays.equals; two empty lists are equal. other must not be null.
     */
    public final boolean initializationDataEquals(MediaFormat3 other) {
        if (initializationData.size() != other.initializationData.size()) {
            return false;
        }
        for (int i = 0; i < initializationData.size(); i++) {
            if (!Arrays.equals(
                    initializationData.get(i), other.initializationData.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns this itself for the same instance. Otherwise it builds a new format from this one:
     * other's id always replaces this id, and other fills only the gaps handled below, while every
     * other field of other is ignored.
     */
    public final MediaFormat3 mergeWith(MediaFormat3 other) {
        if (this == other) {
            return this;
        }
        // The track type comes from this format's sampleMimeType. It decides whether other's
        // language, codecs and frame rate may be taken.
        int trackType = com.google.android.exoplayer2.util.MimeTypes.getTrackType(sampleMimeType);
        String id = other.id;

        // other's label wins whenever it is non-null. other's language is used only for track
        // types 1 and 3.
        String label = other.label != null ? other.label : this.label;
        String language = this.language;
        if ((trackType == 1 || trackType == 3)
                && other.language != null) {
            language = other.language;
        }
        // A -1 bitrate on this side is filled from other, and any other value is kept. For
        // example, this 96000 and other 128000 merge to 96000.
        int averageBitrate =
                this.averageBitrate == -1 ? other.averageBitrate : this.averageBitrate;
        int peakBitrate = this.peakBitrate == -1 ? other.peakBitrate : this.peakBitrate;
        String codecs = this.codecs;
        // Only a null codecs is filled. The string Util2.codecsForType derives from other's codecs
        // for this track type is used only when splitCodecs yields exactly one entry.
        if (codecs == null) {
            String codecsOfType = Util2.codecsForType(trackType, other.codecs);
            if (Util2.splitCodecs(codecsOfType).length == 1) {
                codecs = codecsOfType;
            }
        }
        // Entries of the other metadata are appended to this one's.
        Metadata metadata = other.metadata;
        // When this has no metadata, other's is taken as it is, null included. Empty metadata from
        // other leaves this one unchanged.
        if (this.metadata != null) {
            if (metadata != null && metadata.length() != 0) {
                metadata = this.metadata.copyWithAppendedEntriesFrom(metadata);
            } else {
                metadata = this.metadata;
            }
        }
        float frameRate = this.frameRate;
        // Only a -1 frame rate on a type-2 track is filled from other.
        if (frameRate == -1.0F && trackType == 2) {
            frameRate = other.frameRate;
        }
        // Flag sets are combined by bitwise OR: 1 and 4 give 5.
        int selectionFlags = this.selectionFlags | other.selectionFlags;
        int roleFlags = this.roleFlags | other.roleFlags;
        // Other's DRM entries come first. Entries without data are dropped from both sides.
        DrmInitData drmInitData2 = other.drmInitData;
        ArrayList<SchemeData> schemeDatas = new ArrayList<>();
        String drmInitDataSchemeType = null;
        if (drmInitData2 != null) {
            drmInitDataSchemeType = drmInitData2.schemeType;
            for (SchemeData schemeData : drmInitData2.schemeDatas) {
                if (schemeData.data != null) {
                    schemeDatas.add(schemeData);
                }
            }
        }

        // This format's entries with data come after other's, unless their uuid matches one of
        // other's entries. Only the first schemeDatasSize items (other's) are compared, so repeats
        // within either side's own list stay. For example, other A and this A, B give A from
        // other, then B.
        DrmInitData drmInitData1 = this.drmInitData;
        if (drmInitData1 != null) {
            // other's scheme type is kept when set. This format's type fills in only when other
            // has none.
            if (drmInitDataSchemeType == null) {
                drmInitDataSchemeType = drmInitData1.schemeType;
            }
            int schemeDatasSize = schemeDatas.size();
            for (SchemeData schemeData : drmInitData1.schemeDatas) {
                if (schemeData.data != null) {
                    boolean addSchemeData = true;
                    UUID uuid = schemeData.uuid;
                    for (int j = 0; j < schemeDatasSize; j++) {
                        if (schemeDatas.get(j).uuid.equals(uuid)) {
                            addSchemeData = false;
                            break;
                        }
                    }
                    if (addSchemeData) {
                        schemeDatas.add(schemeData);
                    }
                }
            }
        }
        // If no entry has data, the merged DRM data is null, even when either side had a
        // DrmInitData.
        DrmInitData mergedDrmInitData = schemeDatas.isEmpty() ? null : new DrmInitData(drmInitDataSchemeType, schemeDatas);
        // Merged values are written into a copy of this format's builder under the same cross
        // mapping, so each field not set here keeps this format's value.
        MediaFormat2 builder = buildUpon();
        builder.id = id;
        builder.label = label;
        builder.codecs = language;
        builder.averageBitrate = selectionFlags;
        builder.peakBitrate = roleFlags;
        builder.maxInputSize = averageBitrate;
        builder.pcmFrameSize = peakBitrate;
        builder.language = codecs;
        builder.metadata = metadata;
        builder.drmInitData = mergedDrmInitData;
        builder.frameRate = frameRate;
        // The builder constructor runs again, so the merged language passes through
        // Util2.normalizeLanguage. A null cryptoType also becomes ScreenUtils.class when the
        // merged DRM data is non-null.
        return new MediaFormat3(builder);
    }

    @Override
    public final int describeContents() {
        // Nothing written holds file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MediaFormat3 other = (MediaFormat3) o;
        // Cached hashes give a quick reject. Only when both are computed (nonzero) and differ is
        // false returned without comparing fields.
        if (hashCodeCache != 0 && other.hashCodeCache != 0 && hashCodeCache != other.hashCodeCache) {
            return false;
        }

        // Floats use Float.compare, so NaN equals NaN and 0.0 differs from -0.0. Byte arrays
        // compare by content. bitrate is left out because it follows from the two bitrates
        // compared here.
        return selectionFlags == other.selectionFlags
                && roleFlags == other.roleFlags
                && averageBitrate == other.averageBitrate
                && peakBitrate == other.peakBitrate
                && maxInputSize == other.maxInputSize
                && subsampleOffsetUs == other.subsampleOffsetUs
                && width == other.width
                && height == other.height
                && rotationDegrees == other.rotationDegrees
                && stereoMode == other.stereoMode
                && channelCount == other.channelCount
                && sampleRate == other.sampleRate
                && pcmEncoding == other.pcmEncoding
                && encoderDelay == other.encoderDelay
                && encoderPadding == other.encoderPadding
                && accessibilityChannel == other.accessibilityChannel
                && Float.compare(frameRate, other.frameRate) == 0
                && Float.compare(pixelWidthHeightRatio, other.pixelWidthHeightRatio) == 0
                && Util2.equalsSafe(cryptoType, other.cryptoType)
                && Util2.equalsSafe(id, other.id)
                && Util2.equalsSafe(label, other.label)
                && Util2.equalsSafe(codecs, other.codecs)
                && Util2.equalsSafe(containerMimeType, other.containerMimeType)
                && Util2.equalsSafe(sampleMimeType, other.sampleMimeType)
                && Util2.equalsSafe(language, other.language)
                && Arrays.equals(projectionData, other.projectionData)
                && Util2.equalsSafe(metadata, other.metadata)
                && Util2.equalsSafe(colorInfo, other.colorInfo)
                && Util2.equalsSafe(drmInitData, other.drmInitData)
                && initializationDataEquals(other);
    }

    @Override
    public final int hashCode() {
        // 0 marks the cache empty, so a hash that computes to 0 is recomputed on every call.
        // initializationData, drmInitData, projectionData and colorInfo are left out, and every
        // hashed field is also checked by equals, so equal formats hash alike.
        if (hashCodeCache == 0) {
            int result = 17;
            result = 31 * result + (id == null ? 0 : id.hashCode());
            result = 31 * result + (label == null ? 0 : label.hashCode());
            result = 31 * result + (language == null ? 0 : language.hashCode());
            result = 31 * result + selectionFlags;
            result = 31 * result + roleFlags;
            result = 31 * result + averageBitrate;
            result = 31 * result + peakBitrate;
            result = 31 * result + (codecs == null ? 0 : codecs.hashCode());
            result = 31 * result + (metadata == null ? 0 : metadata.hashCode());
            result = 31 * result + (containerMimeType == null ? 0 : containerMimeType.hashCode());
            result = 31 * result + (sampleMimeType == null ? 0 : sampleMimeType.hashCode());
            result = 31 * result + maxInputSize;
            // The cast keeps only the low 32 bits of subsampleOffsetUs.
            result = 31 * result + (int) subsampleOffsetUs;
            result = 31 * result + width;
            result = 31 * result + height;
            result = 31 * result + Float.floatToIntBits(frameRate);
            result = 31 * result + rotationDegrees;
            result = 31 * result + Float.floatToIntBits(pixelWidthHeightRatio);
            result = 31 * result + stereoMode;
            result = 31 * result + channelCount;
            result = 31 * result + sampleRate;
            result = 31 * result + pcmEncoding;
            result = 31 * result + encoderDelay;
            result = 31 * result + encoderPadding;
            result = 31 * result + accessibilityChannel;
            result = 31 * result + (cryptoType == null ? 0 : cryptoType.hashCode());
            hashCodeCache = result;
        }
        return hashCodeCache;
    }

    @Override
    public final String toString() {
        // Prints the derived bitrate rather than the average and peak values.
        return "Format("
                + id
                + ", "
                + label
                + ", "
                + containerMimeType
                + ", "
                + sampleMimeType
                + ", "
                + codecs
                + ", "
                + bitrate
                + ", "
                + language
                + ", ["
                + width
                + ", "
                + height
                + ", "
                + frameRate
                + "]"
                + ", ["
                + channelCount
                + ", "
                + sampleRate
                + "])";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field. bitrate and cryptoType
        // are not written because the reader derives them.
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(language);
        dest.writeInt(selectionFlags);
        dest.writeInt(roleFlags);
        dest.writeInt(averageBitrate);
        dest.writeInt(peakBitrate);
        dest.writeString(codecs);
        dest.writeParcelable(metadata, 0);
        dest.writeString(containerMimeType);
        dest.writeString(sampleMimeType);
        dest.writeInt(maxInputSize);
        int initializationDataSize = initializationData.size();
        dest.writeInt(initializationDataSize);
        for (int i = 0; i < initializationDataSize; i++) {
            dest.writeByteArray(initializationData.get(i));
        }
        dest.writeParcelable(drmInitData, 0);
        dest.writeLong(subsampleOffsetUs);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(frameRate);
        dest.writeInt(rotationDegrees);
        dest.writeFloat(pixelWidthHeightRatio);
        // The 0 or 1 marker lets the reader tell a null projectionData from an empty one.
        int hasProjectionData = this.projectionData != null ? 1 : 0;
        int sdkInt = Util2.SDK_INT;
        dest.writeInt(hasProjectionData);
        if (this.projectionData != null) {
            dest.writeByteArray(this.projectionData);
        }
        dest.writeInt(stereoMode);
        // colorInfo is written with the caller's flags, while metadata and drmInitData get 0.
        dest.writeParcelable(colorInfo, flags);
        dest.writeInt(channelCount);
        dest.writeInt(sampleRate);
        dest.writeInt(pcmEncoding);
        dest.writeInt(encoderDelay);
        dest.writeInt(encoderPadding);
        dest.writeInt(accessibilityChannel);
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field when reading instances back
     * from a Parcel.
     */
    public static final Creator<MediaFormat3> CREATOR =
            new ParcelCreator2(23);
}
