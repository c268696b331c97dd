// ChannelInfo's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ChannelInfo.java, with the lines that enclose them; the fields and constructors that
// they read are ChannelInfo's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Parcel;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zznb;
import com.google.android.gms.internal.measurement.zzny;
import com.google.android.gms.internal.measurement.zzox;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class ChannelInfoLeftOut implements ProviderA, Transformer2, ProviderC, ValueSupplier, CodeWriter, SharedConstants, ObjectConverter, ListCollector, ParcelableCompatCreatorCallbacks, ProviderI, ProviderD, SampleSelector {
    @Override
    public BitGrid encodeAztec(String contents, int format, EnumMap hints) {
        Charset charset = StandardCharsets.ISO_8859_1;
        if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
            charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        }
        int intValue = hints.containsKey(EncodeHintType.ERROR_CORRECTION) ? Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString()) : 33;
        int intValue2 = hints.containsKey(EncodeHintType.AZTEC_LAYERS) ? Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString()) : 0;
        if (format == 1) {
            byte[] bytes = contents.getBytes(charset);
            Object modeNames = AztecStateEncoder.MODE_NAMES;
            Collection singletonList = Collections.singletonList(EncodeState.EMPTY);
            int i2 = 0;
            while (i2 < bytes.length) {
                int i3 = i2 + 1;
                // 5 stands for ": " and survives only when b is 58 followed by a space. Pair codes
                // are 2 to 5, and 0 means no pair.
                int i4 = 5;
                // Past the last byte the lookahead is 0, so a trailing CR or punctuation never
                // forms a pair.
                int i5 = i3 < bytes.length ? bytes[i3] : 0;
                byte b = bytes[i2];
                // Two-byte pairs: CR LF, ". ", ", " and ": "
                if (b == 13) {
                    i4 = i5 == 10 ? 2 : 0;
                } else if (b == 44) {
                    i4 = i5 == 32 ? 4 : 0;
                } else if (b == 46) {
                    i4 = i5 == 32 ? 3 : 0;
                } else if (b != 58 || i5 != 32) {
                    i4 = 0;
                }
                // A matched pair consumes two bytes: i2 moves to i3 here and the loop increment
                // skips past it.
                if (i4 > 0) {
                    LinkedList linkedList = new LinkedList();
                    Iterator it = singletonList.iterator();
                    while (it.hasNext()) {
                        EncodeState encodeState2 = (EncodeState) it.next();
                        EncodeState flush = encodeState2.flush(i2);
                        linkedList.add(flush.appendOp(4, i4));
                        if (encodeState2.type != 4) {
                            linkedList.add(flush.appendDistance(4, i4));
                        }
                        // ". " and ", " are also tried as two single characters in mode 2, with
                        // code 16 - i4 (13 or 12) followed by code 1.
                        if (i4 == 3 || i4 == 4) {
                            linkedList.add(flush.appendOp(2, 16 - i4).appendOp(2, 1));
                        }
                        // States already inside a byte run may keep extending it with both bytes.
                        if (encodeState2.count > 0) {
                            linkedList.add(encodeState2.advance(i2).advance(i3));
                        }
                    }
                    // Pruning keeps the candidate list small. Without it the states multiply with
                    // every byte.
                    singletonList = AztecStateEncoder.simplifyStates(linkedList);
                    i2 = i3;
                } else {
                    LinkedList linkedList2 = new LinkedList();
                    Iterator it2 = singletonList.iterator();
                    while (it2.hasNext()) {
                        EncodeState encodeState3 = (EncodeState) it2.next();
                        char b2 = (char) (bytes[i2] & 255);
                        int[][] iArr = AztecStateEncoder.CHAR_MAP;
                        int mode = encodeState3.type;
                        // z means the byte is directly encodable in the current mode. If so, only
                        // staying in that mode or using mode 2 is considered.
                        boolean z = iArr[mode][b2] > 0;
                        EncodeState encodeState4 = null;
                        for (int i6 = 0; i6 <= 4; i6++) {
                            int i7 = iArr[i6][b2];
                            if (i7 > 0) {
                                if (encodeState4 == null) {
                                    encodeState4 = encodeState3.flush(i2);
                                }
                                if (!z || i6 == mode || i6 == 2) {
                                    linkedList2.add(encodeState4.appendOp(i6, i7));
                                }
                                if (!z && AztecStateEncoder.SHIFT_TABLE[mode][i6] >= 0) {
                                    linkedList2.add(encodeState4.appendDistance(i6, i7));
                                }
                            }
                        }
                        // A state keeps a byte run going when it is already in one or when the
                        // byte has no code in its mode.
                        if (encodeState3.count > 0 || iArr[mode][b2] == 0) {
                            linkedList2.add(encodeState3.advance(i2));
                        }
                    }
                    singletonList = AztecStateEncoder.simplifyStates(linkedList2);
                }
                i2++;
            }
            // The cheapest final state wins. Its chunk chain runs backwards through parent, so
            // addFirst restores input order.
            EncodeState best = (EncodeState) Collections.min(singletonList, new Comparator2(6));
            best.getClass();
            LinkedList chunks = new LinkedList();
            for (ChunkWriter chunk = best.flush(bytes.length).chunk; chunk != null; chunk = chunk.parent) {
                chunks.addFirst(chunk);
            }
            BitVector bitVector = new BitVector();
            Iterator it3 = chunks.iterator();
            while (it3.hasNext()) {
                ((ChunkWriter) it3.next()).writeChunk(bitVector, bytes);
            }
            int i8 = bitVector.size;
            // i9 is the check-bit allowance derived from data size and the error-correction
            // percentage. i10 is the total space the symbol must offer.
            int i9 = CommonUtils.mulDivAdd(i8, intValue, 100, 11);
            int i10 = i8 + i9;
            int[] iArr2 = AdUtils.EMPTY_INTS;
            boolean compact;
            int layers;
            int totalBits;
            int wordSize;
            BitVector bitVector2;
            if (intValue2 != 0) {
                // Compact symbols allow 1 to 4 layers and full symbols 1 to 32. A larger value
                // fails before any sizing.
                compact = intValue2 < 0;
                layers = Math.abs(intValue2);
                if (layers > (compact ? 4 : 32)) {
                    ErrorReporter2.fail(TextJoiner.surround(intValue2, "Illegal value ", " for layers"));
                    return null;
                }
                // Capacity in bits. One compact layer gives (88 + 16) * 1 = 104. One full layer
                // gives (112 + 16) * 1 = 128.
                totalBits = ((compact ? 88 : 112) + (layers << 4)) * layers;
                wordSize = iArr2[layers];
                // Capacity is rounded down to whole code words.
                int i13 = totalBits - (totalBits % wordSize);
                bitVector2 = AdUtils.reencodeBits(bitVector, wordSize);
                int i14 = bitVector2.size;
                if (i9 + i14 > i13) {
                    ErrorReporter2.fail("Data to large for user specified layer");
                    return null;
                }
                // A compact symbol can count at most 64 data words, because its mode message holds
                // 6 bits for that count.
                if (compact && i14 > (wordSize << 6)) {
                    ErrorReporter2.fail("Data to large for user specified layer");
                    return null;
                }
            } else {
                wordSize = 0;
                bitVector2 = null;
                // Pick the smallest symbol whose capacity fits the data plus check words
                found: {
                    for (int i16 = 0; i16 <= 32; i16++) {
                        // Compact sizes with 1 to 4 layers are tried first. After that, full
                        // symbols start at 4 layers.
                        compact = i16 <= 3;
                        layers = compact ? i16 + 1 : i16;
                        totalBits = ((compact ? 88 : 112) + (layers << 4)) * layers;
                        if (i10 <= totalBits) {
                            // Re-encoding is only needed when the word size changes between
                            // candidate sizes.
                            if (bitVector2 == null || wordSize != iArr2[layers]) {
                                wordSize = iArr2[layers];
                                bitVector2 = AdUtils.reencodeBits(bitVector, wordSize);
                            }
                            int i19 = totalBits - (totalBits % wordSize);
                            if ((!compact || bitVector2.size <= (wordSize << 6)) && bitVector2.size + i9 <= i19) {
                                break found;
                            }
                        }
                    }
                    // Reached only when no size up to 32 full layers fits.
                    ErrorReporter2.fail("Data too large for an Aztec code");
                    return null;
                }
            }
            BitVector encodeWithReedSolomon = AdUtils.encodeWithReedSolomon(bitVector2, totalBits, wordSize);
            // i20 is the number of data words, stored minus one in the mode message.
            int i20 = bitVector2.size / wordSize;
            BitVector bitVector3 = new BitVector();
            // The mode message is 2 + 6 = 8 bits for compact and 5 + 11 = 16 bits for full
            // symbols. It is extended to 28 or 40 bits in 4-bit words.
            if (compact) {
                bitVector3.appendBits(layers - 1, 2);
                bitVector3.appendBits(i20 - 1, 6);
                bitVector3 = AdUtils.encodeWithReedSolomon(bitVector3, 28, 4);
            } else {
                bitVector3.appendBits(layers - 1, 5);
                bitVector3.appendBits(i20 - 1, 11);
                bitVector3 = AdUtils.encodeWithReedSolomon(bitVector3, 40, 4);
            }
            // Base side length before grid lines. For example, 1 compact layer gives 11 + 4 = 15.
            int i22 = (compact ? 11 : 14) + (layers << 2);
            int[] iArr3 = new int[i22];
            int i23;
            if (compact) {
                for (int i24 = 0; i24 < i22; i24++) {
                    iArr3[i24] = i24;
                }
                i23 = i22;
            } else {
                // Full symbols leave a reference grid line every 15 modules
                int i27 = i22 / 2;
                // Example: 4 full layers give base 30 and side 31. 5 layers give base 34, one grid
                // line per half, and side 37.
                i23 = (i27 - 1) / 15 * 2 + (i22 + 1);
                int i26 = i23 / 2;
                for (int i28 = 0; i28 < i27; i28++) {
                    int i29 = (i28 / 15) + i28;
                    iArr3[(i27 - i28) - 1] = (i26 - i29) - 1;
                    iArr3[i27 + i28] = i29 + i26 + 1;
                }
            }
            BitGrid matrix = new BitGrid(i23, i23);
            int i31 = 0;
            for (int i32 = 0; i32 < layers; i32++) {
                // Side length of this layer in 2-module steps. Each layer consumes i33 * 8 bits
                // across its four sides.
                int i33 = ((layers - i32) << 2) + (compact ? 9 : 12);
                for (int i34 = 0; i34 < i33; i34++) {
                    int i35 = i34 << 1;
                    for (int i36 = 0; i36 < 2; i36++) {
                        // The four tests fill the layer's top, right, bottom and left sides,
                        // taking a quarter of its bits each.
                        if (encodeWithReedSolomon.getBit(i31 + i35 + i36)) {
                            int i37 = i32 << 1;
                            matrix.set(iArr3[i37 + i36], iArr3[i37 + i34]);
                        }
                        if (encodeWithReedSolomon.getBit((i33 << 1) + i31 + i35 + i36)) {
                            int i37 = i32 << 1;
                            matrix.set(iArr3[i37 + i34], iArr3[i22 - 1 - i37 - i36]);
                        }
                        if (encodeWithReedSolomon.getBit((i33 << 2) + i31 + i35 + i36)) {
                            int i37 = i22 - 1 - (i32 << 1);
                            matrix.set(iArr3[i37 - i36], iArr3[i37 - i34]);
                        }
                        if (encodeWithReedSolomon.getBit(i33 * 6 + i31 + i35 + i36)) {
                            int i37 = i32 << 1;
                            matrix.set(iArr3[i22 - 1 - i37 - i34], iArr3[i37 + i36]);
                        }
                    }
                }
                i31 += i33 << 3;
            }
            int i46 = i23 / 2;
            if (compact) {
                // Compact symbols place 7 mode bits per side (28 in total), full symbols 10 per
                // side (40). The full form skips the centre grid line after five bits.
                for (int i47 = 0; i47 < 7; i47++) {
                    int i48 = (i46 - 3) + i47;
                    if (bitVector3.getBit(i47)) {
                        matrix.set(i48, i46 - 5);
                    }
                    if (bitVector3.getBit(i47 + 7)) {
                        matrix.set(i46 + 5, i48);
                    }
                    if (bitVector3.getBit(20 - i47)) {
                        matrix.set(i48, i46 + 5);
                    }
                    if (bitVector3.getBit(27 - i47)) {
                        matrix.set(i46 - 5, i48);
                    }
                }
            } else {
                for (int i49 = 0; i49 < 10; i49++) {
                    int i50 = (i46 - 5) + i49 + (i49 / 5);
                    if (bitVector3.getBit(i49)) {
                        matrix.set(i50, i46 - 7);
                    }
                    if (bitVector3.getBit(i49 + 10)) {
                        matrix.set(i46 + 7, i50);
                    }
                    if (bitVector3.getBit(29 - i49)) {
                        matrix.set(i50, i46 + 7);
                    }
                    if (bitVector3.getBit(39 - i49)) {
                        matrix.set(i46 - 7, i50);
                    }
                }
            }
            if (compact) {
                AdUtils.drawFinderPatterns(matrix, i46, 5);
            } else {
                AdUtils.drawFinderPatterns(matrix, i46, 7);
                int i51 = 0;
                int i52 = 0;
                // Grid lines sit 16 modules apart from the centre outward, and the count follows
                // the base size in steps of 15.
                while (i51 < i22 / 2 - 1) {
                    // Alternate modules are set, starting at the centre's parity, so the line
                    // matches the centre.
                    for (int i53 = i46 & 1; i53 < i23; i53 += 2) {
                        matrix.set(i46 - i52, i53);
                        matrix.set(i46 + i52, i53);
                        matrix.set(i53, i46 - i52);
                        matrix.set(i53, i46 + i52);
                    }
                    i51 += 15;
                    i52 += 16;
                }
            }
            // Scale the symbol up to at least 200x200 and center it
            int i54 = matrix.width;
            int max = Math.max(200, i54);
            int i55 = matrix.height;
            int max2 = Math.max(200, i55);
            // Integer scale factor. For example, a 31-module symbol gives scale 6, width 186 and a
            // 7-pixel margin in a 200-pixel output.
            int min = Math.min(max / i54, max2 / i55);
            int i56 = (max - (i54 * min)) / 2;
            int i57 = (max2 - (i55 * min)) / 2;
            BitGrid output = new BitGrid(max, max2);
            for (int i58 = 0; i58 < i55; i58++) {
                int i59 = i56;
                for (int i60 = 0; i60 < i54; i60++) {
                    if (matrix.get(i60, i58)) {
                        output.setRegion(i59, i57, min, min);
                    }
                    i59 += min;
                }
                i57 += min;
            }
            return output;
        }
        // Only format 1 is accepted. Anything else fails without encoding.
        ErrorReporter2.fail("Can only encode AZTEC, but got ".concat(CommonUtils.barcodeFormatName(format)));
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedViewState[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        SavedViewState savedViewState = new SavedViewState(parcel);
        // A null loader falls back to the one that loaded SavedViewState.
        if (classLoader == null) {
            classLoader = SavedViewState.class.getClassLoader();
        }
        // Read order must match the writer: the fields read by the constructor, then index, then
        // the nested parcelable.
        savedViewState.index = parcel.readInt();
        savedViewState.parcelable = parcel.readParcelable(classLoader);
        savedViewState.classLoader = classLoader;
        return savedViewState;
    }

    @Override 
    public Object get2() {
        // Kinds 5 to 10 map to fixed suppliers. Every other kind, including the shared constants,
        // takes the default branch.
        switch (this.kind) {
            case 5:
                return zznb.zzc();
            case 6:
                return zzny.zzb();
            case 7:
                return zzox.zzc();
            case 8:
                return zzna.zzav();
            case 9:
                return zzna.zzan();
            case 10:
                return zzna.zzar();
            default:
                return (int) zzna.zzad();
        }
    }

}
