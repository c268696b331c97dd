/*
 * Parses an H.264 byte stream with start codes into video samples. consume passes each buffer
 * straight to the TrackOutput and then scans it for start codes. Bytes inside a NAL unit go to
 * parseSlice, which fills the SPS, PPS and SEI buffers and decodes slice headers into FrameState.
 * At each new start code the buffers are closed, the first complete SPS and PPS pair yields the
 * track format, SEI payloads go to the secondary outputs, and sample metadata is written when an
 * access unit ends. createTracks must run before consume, since it sets outputTrack and
 * frameState.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class H264Reader 
    implements BufferedSource2 
{

    /**
     * Its secondary outputs receive SEI payloads, and createTracks calls buildCaptions on it.
     */
    public final CacheManager outputs;
    /**
     * Collects NAL units of type 7, the sequence parameter set; pps and sei below use types 8 and
     * 6 in the same way.
     */
    public final NalUnitBuffer sps;
    public final NalUnitBuffer pps;
    public final NalUnitBuffer sei;
    public final boolean prefixedNals;
    /**
     * Scan state shared with findNalUnit across calls and cleared by reset.
     */
    public final boolean[] prefixFlags;
    public final ParsableByteArray scratchBuffer;
    /**
     * Running total of bytes passed to consume since reset. A NAL unit's stream position is
     * bytesSeen minus the bytes from its start code to the end of the buffer.
     */
    public long bytesSeen;
    /**
     * When true, every slice header is parsed in full and compared so that samples end on picture
     * boundaries, and the SPS and PPS keep being parsed after the format is written.
     */
    public final boolean adjustedTimestamps;
    public FrameState frameState;
    public TrackOutput outputTrack;
    /**
     * Time from the last startPacket that carried one. The value -9223372036854775807 means no
     * time is known, and it stops sample metadata from being written.
     */
    public long seekTimeUs;
    /**
     * Set by startPacket when flag bit 2 is present, and cleared once a keyframe is recorded;
     * while set, type 1 slices count as random access.
     */
    public boolean pendingKeyframe;
    public boolean formatWritten;
    public String trackId;

    public H264Reader(
            final CacheManager outputs, 
            final boolean prefixedNals, 
            final boolean adjustedTimestamps)
    {
        this.outputs = outputs;
        this.prefixedNals = prefixedNals;
        this.adjustedTimestamps = adjustedTimestamps;
        prefixFlags = new boolean[3];
        sps = new NalUnitBuffer(7);
        pps = new NalUnitBuffer(8);
        sei = new NalUnitBuffer(6);
        seekTimeUs = -9223372036854775807L;
        scratchBuffer = new ParsableByteArray();
    }

    @Override
    public final void consume(final ParsableByteArray buffer)
    {
        // createTracks must have run first, because outputTrack is set there.
        GlUtil.checkNotNull(outputTrack);
        int version = com.google.android.exoplayer2.util.Util.SDK_INT;
        int offset = buffer.getPosition();
        int limit = buffer.limit();
        byte[] bytes = buffer.getData();
        bytesSeen += (long) buffer.bytesLeft();
        // offset, limit and the backing array were captured above, so the scan below still sees
        // every byte after the output has taken the data.
        outputTrack.writeData(buffer.bytesLeft(), buffer);
        while (true)
        {
            // Returns limit when no start code remains; otherwise it returns the index where the
            // next 00 00 01 start code begins, so the header byte sits 3 bytes later.
            int nalOffset = CommonUtils2.findNalUnit(bytes, offset, limit, prefixFlags);
            if (nalOffset == limit)
            {
                // The tail after the last start code belongs to a NAL unit still in progress, and
                // it is fed to the buffers so the next call can finish it.
                parseSlice(bytes, offset, limit);
                return;
            }
            int typeOffset = nalOffset + 3;
            // The low 5 bits of the header byte hold the NAL unit type; for example 0x65 & 0x1f =
            // 5.
            int nalUnitType = bytes[typeOffset] & 0x1f;
            int lengthToNal = nalOffset - offset;
            if (lengthToNal > 0)
            {
                parseSlice(bytes, offset, nalOffset);
            }
            int bytesPastNal = limit - nalOffset;
            // Stream position of this start code. For example, bytesSeen 1000 with 40 bytes from
            // the start code to limit gives 960.
            long nalPosition = bytesSeen - bytesPastNal;
            int discardLength;
            // A start code found before offset began in bytes that the previous call already
            // appended, so end is told to drop those -lengthToNal bytes from the NAL unit being
            // closed.
            if (lengthToNal < 0)
            {
                discardLength = -lengthToNal;
            }
            else
            {
                discardLength = 0;
            }
            long timeUs = seekTimeUs;
            boolean written = formatWritten;
            NalUnitBuffer ppsBuffer = pps;
            NalUnitBuffer spsBuffer = sps;
            if (!written || frameState.adjustedTimestamps)
            {
                // Closes the SPS and PPS being collected so their completed flags can be checked
                // below.
                spsBuffer.end(discardLength);
                ppsBuffer.end(discardLength);
                boolean hasFormat = formatWritten;
                boolean spsCompleted = spsBuffer.completed;
                if (!hasFormat)
                {
                    // The format needs both parameter sets; until both are complete, nothing is
                    // written.
                    if (spsCompleted && ppsBuffer.completed)
                    {
                        ArrayList initData = new ArrayList<>();
                        initData.add(Arrays.copyOf(spsBuffer.nalData, spsBuffer.nalLength));
                        initData.add(Arrays.copyOf(ppsBuffer.nalData, ppsBuffer.nalLength));
                        Object[] codecValues = new Object[3];
                        // Offset 3 passes over the three start-code bytes stored ahead of the NAL
                        // data; skipBits(8) below then skips the one-byte header.
                        SpsData spsData = CommonUtils2.parseSps(spsBuffer.nalData, 3, spsBuffer.nalLength);
                        byte[] ppsData = ppsBuffer.nalData;
                        int ppsLength = ppsBuffer.nalLength;
                        ParsableNalUnitBitArray ppsBits = new ParsableNalUnitBitArray(ppsData, 3, ppsLength);
                        ppsBits.skipBits(8);
                        // PPS fields in order are pic_parameter_set_id and seq_parameter_set_id,
                        // then one skipped flag, then bottom_field_pic_order_in_frame_present.
                        int ppsId = ppsBits.readUnsignedExpGolombCodedInt();
                        int spsId = ppsBits.readUnsignedExpGolombCodedInt();
                        ppsBits.skipBit();
                        boolean bottomFieldOrderPresent = ppsBits.readBit();
                        PpsData parsedPps = new PpsData(ppsId, spsId, bottomFieldOrderPresent);
                        int profileIdc = spsData.profileIdc;
                        int constraintFlags = spsData.constraintFlags;
                        int levelIdc = spsData.levelIdc;
                        codecValues[0] = profileIdc;
                        codecValues[1] = constraintFlags;
                        codecValues[2] = levelIdc;
                        // Formats profile, constraint flags and level as two hex digits each. For
                        // example, 100, 0 and 40 give avc1.640028.
                        String codecs = String.format("avc1.%02X%02X%02X", codecValues);
                        TrackOutput output = outputTrack;
                        TrackFormatBuilder builder = new TrackFormatBuilder();
                        builder.id = trackId;
                        builder.mimeType = "video/avc";
                        builder.codecs = codecs;
                        builder.width = spsData.width;
                        builder.height = spsData.height;
                        builder.pixelRatio = spsData.pixelRatio;
                        builder.initData = initData;
                        output.setFormat(new TrackFormat(builder));
                        // From here on, the SPS and PPS are collected only while
                        // adjustedTimestamps is true.
                        formatWritten = true;
                        // The parsed sets are stored by id so that slice headers can find their
                        // PPS and, through it, their SPS.
                        frameState.spsMap.append(spsData.id, spsData);
                        frameState.ppsMap.append(ppsId, parsedPps);
                        spsBuffer.reset();
                        ppsBuffer.reset();
                    }
                }
                else if (spsCompleted)
                {
                    SpsData spsData = CommonUtils2.parseSps(spsBuffer.nalData, 3, spsBuffer.nalLength);
                    frameState.spsMap.append(spsData.id, spsData);
                    spsBuffer.reset();
                }
                else if (ppsBuffer.completed)
                {
                    byte[] ppsData = ppsBuffer.nalData;
                    int ppsLength = ppsBuffer.nalLength;
                    ParsableNalUnitBitArray ppsBits = new ParsableNalUnitBitArray(ppsData, 3, ppsLength);
                    ppsBits.skipBits(8);
                    int ppsId = ppsBits.readUnsignedExpGolombCodedInt();
                    int spsId = ppsBits.readUnsignedExpGolombCodedInt();
                    ppsBits.skipBit();
                    boolean bottomFieldOrderPresent = ppsBits.readBit();
                    PpsData parsedPps = new PpsData(ppsId, spsId, bottomFieldOrderPresent);
                    frameState.ppsMap.append(ppsId, parsedPps);
                    ppsBuffer.reset();
                }
            }
            NalUnitBuffer seiBuffer = sei;
            // Closes the SEI NAL unit; a true result means one was collected, and it is parsed
            // here.
            if (seiBuffer.end(discardLength))
            {
                byte[] seiData = seiBuffer.nalData;
                // Removes the 00 00 03 emulation-prevention bytes in place and returns the
                // shortened length, which bounds the scratch reader.
                int unescapedLength = CommonUtils2.unescape(seiBuffer.nalLength, seiData);
                byte[] seiBytes = seiBuffer.nalData;
                ParsableByteArray scratch = scratchBuffer;
                scratch.reset(unescapedLength, seiBytes);
                // Skips the NAL unit header and start code
                scratch.setPosition(4);
                // SEI messages are stamped with the current packet time and routed to every
                // secondary output.
                SeiUtil.consume(timeUs, scratch, (TrackOutput[]) outputs.secondary);
            }
            FrameState state = frameState;
            boolean hasFormat = formatWritten;
            boolean randomAccess = pendingKeyframe;
            // Judges the NAL unit that has just ended, whose type and position FrameState still
            // holds. Breaking out keeps the current sample open, while reaching the end of the
            // block closes it and opens a new one at that NAL unit.
            endSample:
            {
                // An access unit delimiter (type 9) always ends the current sample
                if (state.nalUnitType != 9)
                {
                    // Without full slice parsing, only delimiters split samples.
                    if (!state.adjustedTimestamps)
                    {
                        break endSample;
                    }
                    SliceInfo current = state.currentSlice;
                    SliceInfo previous = state.previousSlice;
                    // A slice whose header could not be read in full never ends a sample.
                    if (!current.complete)
                    {
                        break endSample;
                    }
                    // With no complete previous slice to compare against, the current slice is
                    // taken as a new picture.
                    if (previous.complete)
                    {
                        SpsData currentSps = current.sps;
                        GlUtil.checkNotNull(currentSps);
                        SpsData previousSps = previous.sps;
                        GlUtil.checkNotNull(previousSps);
                        int previousOrderType = previousSps.picOrderCountType;
                        // Every listed field must match for the two slices to belong to one
                        // picture; any difference falls through and ends the sample.
                        if (current.frameNum == previous.frameNum
                                && current.ppsId == previous.ppsId
                                && current.fieldPic == previous.fieldPic
                                && (!current.bottomFieldPresent || !previous.bottomFieldPresent || current.bottomField == previous.bottomField))
                        {
                            int currentRefIdc = current.nalRefIdc;
                            int previousRefIdc = previous.nalRefIdc;
                            // nal_ref_idc counts as equal when both values are non-zero. For
                            // example, 1 and 3 match, but 0 and 2 do not.
                            if (currentRefIdc == previousRefIdc || currentRefIdc != 0 && previousRefIdc != 0)
                            {
                                int currentOrderType = currentSps.picOrderCountType;
                                // Picture order fields are compared only for the order type both
                                // slices share: the lsb and bottom delta for type 0, and the two
                                // deltas for type 1.
                                if ((currentOrderType != 0 || previousOrderType != 0
                                                || current.picOrderCntLsb == previous.picOrderCntLsb
                                                        && current.deltaPicOrderCntBottom == previous.deltaPicOrderCntBottom)
                                        && (currentOrderType != 1 || previousOrderType != 1
                                                || current.deltaPicOrderCnt0 == previous.deltaPicOrderCnt0
                                                        && current.deltaPicOrderCnt1 == previous.deltaPicOrderCnt1))
                                {
                                    boolean idrPic = current.idrPic;
                                    // IDR status must match, and two IDR slices must also share
                                    // idr_pic_id.
                                    if (idrPic == previous.idrPic && (!idrPic || current.idrPicId == previous.idrPicId))
                                    {
                                        // Same picture as before: the sample goes on
                                        break endSample;
                                    }
                                }
                            }
                        }
                    }
                }
                // A sample is written only when the format exists and a sample was opened. Its
                // size runs from samplePosition to the start of the NAL unit that ended.
                if (hasFormat && state.hasPendingSample)
                {
                    long position = state.nalUnitPosition;
                    // Bytes written after the sample's end. For example, a NAL unit at 900 and
                    // this start code at 960 with 40 bytes after it give 40 + 60 = 100, which
                    // equals bytesSeen 1000 minus 900.
                    int sampleOffset = bytesPastNal + (int) (nalPosition - position);
                    long sampleTimeUs = state.sampleTimeUs;
                    if (sampleTimeUs != -9223372036854775807L)
                    {
                        // Flag value 1 marks the sample as a keyframe.
                        int flags = state.keyframeFlag ? 1 : 0;
                        int size = (int) (position - state.samplePosition);
                        state.output.writeMetadata(sampleTimeUs, flags, size, sampleOffset, null);
                    }
                }
                // The new sample begins at the NAL unit that ended and takes its start time; its
                // keyframe flag is rebuilt just below, starting with that NAL unit.
                state.samplePosition = state.nalUnitPosition;
                state.sampleTimeUs = state.startTimeUs;
                state.keyframeFlag = false;
                state.hasPendingSample = true;
            }
            if (state.prefixedNals)
            {
                SliceInfo current = state.currentSlice;
                if (current.hasSliceType)
                {
                    int sliceType = current.sliceType;
                    if (sliceType == 7 || sliceType == 2)
                    {
                        randomAccess = true;
                    }
                    else
                    {
                        randomAccess = false;
                    }
                }
                else
                {
                    randomAccess = false;
                }
            }
            boolean keyframe = state.keyframeFlag;
            int currentType = state.nalUnitType;
            // The assignment sits inside the condition. The flag builds up over the sample,
            // turning on for an IDR unit (type 5) or a type 1 unit under random access, and once
            // it is on, the packet's pending keyframe hint is used up.
            if (state.keyframeFlag = keyframe | (currentType == 5 || randomAccess && currentType == 1))
            {
                pendingKeyframe = false;
            }
            long nalTimeUs = seekTimeUs;
            // Each buffer is started with the new NAL unit's type; the SPS and PPS buffers are
            // started only while the format is missing or parsing continues.
            if (!formatWritten || frameState.adjustedTimestamps)
            {
                spsBuffer.start(nalUnitType);
                ppsBuffer.start(nalUnitType);
            }
            seiBuffer.start(nalUnitType);
            FrameState next = frameState;
            // FrameState now describes the new NAL unit, so the next boundary can judge it.
            next.nalUnitType = nalUnitType;
            next.startTimeUs = nalTimeUs;
            next.nalUnitPosition = nalPosition;
            // Slices that need header parsing rotate the slice records: the current one becomes
            // previous, the old previous is cleared for reuse, and parseSlice collects header
            // bytes from zero.
            if (next.prefixedNals && nalUnitType == 1
                    || next.adjustedTimestamps && (nalUnitType == 5 || nalUnitType == 1 || nalUnitType == 2))
            {
                SliceInfo swap = next.previousSlice;
                next.previousSlice = next.currentSlice;
                next.currentSlice = swap;
                swap.hasSliceType = false;
                swap.complete = false;
                next.pendingLength = 0;
                next.pendingSlice = true;
            }
            // Scanning resumes at the header byte, so the next search starts past this start code.
            offset = typeOffset;
        }
    }

    @Override
    public final void reset()
    {
        // Clears scan, parameter-set and pending-sample state so the next consume starts as a new
        // stream; of the slice records, only the current one is cleared.
        bytesSeen = 0L;
        pendingKeyframe = false;
        seekTimeUs = -9223372036854775807L;
        CommonUtils2.clearPrefixFlags(prefixFlags);
        sps.reset();
        pps.reset();
        sei.reset();
        FrameState state = frameState;
        // frameState exists only after createTracks, so a reset before that skips this part.
        if (state != null)
        {
            state.pendingSlice = false;
            state.hasPendingSample = false;
            SliceInfo sliceinfo = state.currentSlice;
            sliceinfo.hasSliceType = false;
            sliceinfo.complete = false;
        }
    }

    @Override
    public final void createTracks(final Pipeline2 pipeline2, final IdGenerator idGenerator)
    {
        idGenerator.generateNewId2();
        idGenerator.checkGenerated();
        trackId = idGenerator.generatedId;
        idGenerator.checkGenerated();
        // The same output is handed to FrameState, which writes sample metadata to it, while
        // consume writes sample data to it.
        TrackOutput output = outputTrack = pipeline2.createSurface(idGenerator.currentId, 2);
        frameState = new FrameState(output, prefixedNals, adjustedTimestamps);
        // Caption tracks are created after the video track, using the same pipeline and id
        // generator.
        outputs.buildCaptions(pipeline2, idGenerator);
    }

    @Override
    public final void endPacket()
    {
    }

    @Override
    public final void startPacket(
            final int flags, 
            final long timeUs)
    {
        // A packet without a time keeps the previous one.
        if (timeUs != -9223372036854775807L)
        {
            seekTimeUs = timeUs;
        }
        // Bit 2 of flags asks for a keyframe. Because of the OR, the request stays until a
        // keyframe is recorded or reset runs.
        pendingKeyframe = (flags & 2) != 0 | pendingKeyframe;
    }

    /**
     * Feeds bytes of the current NAL unit to the collecting buffers and, while a slice header is
     * pending, accumulates them and tries to parse it. When bits run short, the method returns
     * with pendingSlice still set, so the next chunk retries from the first accumulated byte.
     */
    public final void parseSlice(
            final byte data[], 
            final int offset, 
            final int limit)
    {
        // Uses the same condition as consume, so bytes only reach buffers that could have been
        // started.
        if (!formatWritten || frameState.adjustedTimestamps)
        {
            sps.append(data, offset, limit);
            pps.append(data, offset, limit);
        }
        sei.append(data, offset, limit);
        FrameState state = frameState;
        SparseArray ppsMap = state.ppsMap;
        ParsableNalUnitBitArray bits = state.bitBuffer;
        if (state.pendingSlice)
        {
            int length = limit - offset;
            byte[] pending = state.pendingBytes;
            int pendingCapacity = pending.length;
            int required = state.pendingLength + length;
            // Grows the array to twice the needed size. For example, 120 bytes needed with a
            // capacity of 64 gives 240, so repeated small appends rarely copy.
            if (pendingCapacity < required)
            {
                state.pendingBytes = Arrays.copyOf(pending, required * 2);
            }
            System.arraycopy(data, offset, state.pendingBytes, state.pendingLength, length);
            int pendingLength = state.pendingLength += length;
            // The header is reparsed from the first byte each time, since an earlier attempt may
            // have stopped partway.
            bits.reset(state.pendingBytes, 0, pendingLength);
            if (bits.canReadBits(8))
            {
                // The header byte holds a forbidden bit, a 2-bit nal_ref_idc and a 5-bit type;
                // first_mb_in_slice is then skipped and slice_type is read.
                bits.skipBit();
                int nalRefIdc = bits.readBits(2);
                bits.skipBits(5);
                if (bits.canReadExpGolombCodedNum())
                {
                    bits.readUnsignedExpGolombCodedInt();
                    if (bits.canReadExpGolombCodedNum())
                    {
                        int sliceType = bits.readUnsignedExpGolombCodedInt();
                        // When only the slice type is needed, parsing stops here and the slice is
                        // marked as typed but not complete.
                        if (!state.adjustedTimestamps)
                        {
                            state.pendingSlice = false;
                            SliceInfo slice = state.currentSlice;
                            slice.sliceType = sliceType;
                            slice.hasSliceType = true;
                            return;
                        }
                        if (bits.canReadExpGolombCodedNum())
                        {
                            int ppsId = bits.readUnsignedExpGolombCodedInt();
                            // A slice that names an unknown PPS stops being parsed and stays
                            // incomplete, so it never ends a sample.
                            if (ppsMap.indexOfKey(ppsId) < 0)
                            {
                                state.pendingSlice = false;
                                return;
                            }
                            PpsData ppsData = (PpsData) ppsMap.get(ppsId);
                            SparseArray spsMap = state.spsMap;
                            int spsId = ppsData.spsId;
                            boolean bottomFieldOrderPresent = ppsData.bottomFieldOrderPresent;
                            SpsData spsData = (SpsData) spsMap.get(spsId);
                            boolean separateColorPlane = spsData.separateColorPlane;
                            int picOrderCntLsbLength = spsData.picOrderCntLsbLength;
                            int frameNumLength = spsData.frameNumLength;
                            if (separateColorPlane)
                            {
                                if (!bits.canReadBits(2))
                                {
                                    return;
                                }
                                // Skips the colour plane id
                                bits.skipBits(2);
                            }
                            // The width of frame_num comes from the SPS; if those bits are not
                            // there yet, the slice stays pending.
                            if (bits.canReadBits(frameNumLength))
                            {
                                int frameNum = bits.readBits(frameNumLength);
                                boolean fieldPic;
                                boolean bottomField;
                                boolean bottomFieldPresent;
                                // field_pic_flag and bottom_field_flag exist only when the SPS
                                // allows field coding.
                                if (!spsData.frameMbsOnly)
                                {
                                    if (!bits.canReadBits(1))
                                    {
                                        return;
                                    }
                                    fieldPic = bits.readBit();
                                    if (fieldPic)
                                    {
                                        if (!bits.canReadBits(1))
                                        {
                                            return;
                                        }
                                        bottomField = bits.readBit();
                                        bottomFieldPresent = true;
                                    }
                                    else
                                    {
                                        bottomField = false;
                                        bottomFieldPresent = false;
                                    }
                                }
                                else
                                {
                                    fieldPic = false;
                                    bottomField = false;
                                    bottomFieldPresent = false;
                                }
                                boolean idrPic;
                                // IDR status comes from the NAL type that consume recorded for
                                // this slice, where type 5 means IDR.
                                if (state.nalUnitType == 5)
                                {
                                    idrPic = true;
                                }
                                else
                                {
                                    idrPic = false;
                                }
                                int idrPicId;
                                if (idrPic)
                                {
                                    if (!bits.canReadExpGolombCodedNum())
                                    {
                                        return;
                                    }
                                    idrPicId = bits.readUnsignedExpGolombCodedInt();
                                }
                                else
                                {
                                    idrPicId = 0;
                                }
                                int orderType = spsData.picOrderCountType;
                                int picOrderCntLsb;
                                int deltaBottom;
                                int delta1;
                                int delta0;
                                // Picture order fields depend on the SPS order type. Type 0 reads
                                // an lsb of picOrderCntLsbLength bits plus an optional bottom
                                // delta, type 1 reads up to two signed deltas unless they are
                                // always zero, and other types read none.
                                if (orderType == 0)
                                {
                                    if (!bits.canReadBits(picOrderCntLsbLength))
                                    {
                                        return;
                                    }
                                    picOrderCntLsb = bits.readBits(picOrderCntLsbLength);
                                    if (bottomFieldOrderPresent && !fieldPic)
                                    {
                                        if (!bits.canReadExpGolombCodedNum())
                                        {
                                            return;
                                        }
                                        deltaBottom = bits.readSignedExpGolombCodedInt();
                                    }
                                    else
                                    {
                                        deltaBottom = 0;
                                    }
                                    delta1 = 0;
                                    delta0 = 0;
                                }
                                else if (orderType == 1 && !spsData.deltaPicOrderAlwaysZero)
                                {
                                    if (!bits.canReadExpGolombCodedNum())
                                    {
                                        return;
                                    }
                                    delta0 = bits.readSignedExpGolombCodedInt();
                                    if (bottomFieldOrderPresent && !fieldPic)
                                    {
                                        if (!bits.canReadExpGolombCodedNum())
                                        {
                                            return;
                                        }
                                        delta1 = bits.readSignedExpGolombCodedInt();
                                        deltaBottom = 0;
                                    }
                                    else
                                    {
                                        deltaBottom = 0;
                                        delta1 = 0;
                                    }
                                    picOrderCntLsb = 0;
                                }
                                else
                                {
                                    deltaBottom = 0;
                                    delta1 = 0;
                                    picOrderCntLsb = 0;
                                    delta0 = 0;
                                }
                                // Fields are stored only after every read has succeeded, so a
                                // half-parsed header never marks the slice complete.
                                SliceInfo slice = state.currentSlice;
                                slice.sps = spsData;
                                slice.nalRefIdc = nalRefIdc;
                                slice.sliceType = sliceType;
                                slice.frameNum = frameNum;
                                slice.ppsId = ppsId;
                                slice.fieldPic = fieldPic;
                                slice.bottomFieldPresent = bottomFieldPresent;
                                slice.bottomField = bottomField;
                                slice.idrPic = idrPic;
                                slice.idrPicId = idrPicId;
                                slice.picOrderCntLsb = picOrderCntLsb;
                                slice.deltaPicOrderCntBottom = deltaBottom;
                                slice.deltaPicOrderCnt0 = delta0;
                                slice.deltaPicOrderCnt1 = delta1;
                                slice.complete = true;
                                slice.hasSliceType = true;
                                state.pendingSlice = false;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
