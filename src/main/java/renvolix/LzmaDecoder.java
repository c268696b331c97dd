/*
 * Decodes an LZMA stream into the window inWindow, reading bits through rangeDecoder. Each loop
 * step picks a literal, a new-distance match or a repeated match using adaptive probability tables
 * indexed by a 12-value state and a position state. reps keeps the four most recent distances.
 * Matches are copied with window.repeat. reset must run before decoding a new stream; the
 * constructor already calls it.
 */
package renvolix;

import java.io.IOException;
import java.lang.reflect.Array;

public final class LzmaDecoder {
    /**
     * The four latest match distances, most recent first. Repeated matches choose one of them and
     * move it to the front.
     */
    public final int[] reps = new int[4];
    public final StateHolder state = new StateHolder(9);
    /**
     * One row per state value, 0 to 11, and one column per position state, so posBits can be at
     * most 4.
     */
    public final short[][] isMatch = (short[][]) Array.newInstance((Class<?>) short.class, 12, 16);
    public final short[] isRep = new short[12];
    public final short[] isRepG0 = new short[12];
    public final short[] isRepG1 = new short[12];
    public final short[] isRepG2 = new short[12];
    public final short[][] isRep0Long = (short[][]) Array.newInstance((Class<?>) short.class, 12, 16);
    /**
     * One 64-entry bit tree per length class, 0 to 3, each decoding a 6-bit distance slot.
     */
    public final short[][] posSlot = (short[][]) Array.newInstance((Class<?>) short.class, 4, 64);
    /**
     * Reverse bit trees for slots 4 to 13. Sizes 2, 2, 4, 4 up to 32 decode 1, 1, 2, 2 up to 5
     * footer bits.
     */
    public final short[][] posDecoders = {new short[2], new short[2], new short[4], new short[4], new short[8], new short[8], new short[16], new short[16], new short[32], new short[32]};
    public final short[] alignProbs = new short[16];
    /**
     * Despite its name, this holds the position mask (1 << posBits) - 1. For posBits 2 it is 3, so
     * posState is pos & 3.
     */
    public final int dictSize;
    public final StoryMediaHelper lenDecoder;
    public final StoryMediaHelper repLenDecoder;
    public final ShaderProgram inWindow;
    public final RangeDecoder rangeDecoder;
    public final RingBuffer literalDecoder;

    public LzmaDecoder(ShaderProgram inWindow, RangeDecoder rangeDecoder, int literalContextBits, int literalPosBits, int posBits) {
        this.dictSize = (1 << posBits) - 1;
        this.lenDecoder = new StoryMediaHelper(this);
        this.repLenDecoder = new StoryMediaHelper(this);
        this.inWindow = inWindow;
        this.rangeDecoder = rangeDecoder;
        RingBuffer literals = new RingBuffer();
        literals.values = this;
        literals.head = literalContextBits;
        // head keeps the count of context bits taken from the previous byte, and size keeps the
        // literal position mask.
        literals.size = (1 << literalPosBits) - 1;
        // One probability table per literal context. For 3 context bits and 0 position bits that
        // makes 8 tables.
        literals.times = new TaskDispatcher[1 << (literalContextBits + literalPosBits)];
        int index = 0;
        while (true) {
            TaskDispatcher[] dispatchers = (TaskDispatcher[]) literals.times;
            if (index >= dispatchers.length) {
                break;
            }
            dispatchers[index] = new TaskDispatcher(literals);
            index++;
        }
        this.literalDecoder = literals;
        // The probability tables start uninitialized until reset fills them.
        reset();
    }

    public final void decode() throws IOException {
        ShaderProgram window = this.inWindow;
        int pendingLen = window.pendingLen;
        // A pending length left on the window is copied first, so output stays in order before any
        // new symbol is decoded.
        if (pendingLen > 0) {
            window.repeat(window.pendingDist, pendingLen);
        }
        RangeDecoder rc;
        while (true) {
            int pos = window.pos;
            int limit = window.limit;
            rc = this.rangeDecoder;
            // Decoding stops once the window reaches its limit, then the range decoder is
            // normalized.
            if (pos >= limit) {
                break;
            }
            int posState = pos & this.dictSize;
            StateHolder state = this.state;
            // Bit 0 means a literal byte, and bit 1 means some kind of match.
            int isMatchBit = rc.decodeBit(this.isMatch[state.value], posState);
            // These defaults hold the next state for the second branch of each choice below, and
            // len defaults to 1 for a short repeat.
            int shortRepState = 9;
            int lenState = 3;
            int matchState = 7;
            int len = 1;
            if (isMatchBit == 0) {
                // literal byte
                RingBuffer literals = this.literalDecoder;
                ShaderProgram ownerWindow = ((LzmaDecoder) literals.values).inWindow;
                int ownerPos = ownerWindow.pos;
                int prevIndex = ownerPos - 1;
                // At position 0, the previous byte wraps to the last byte of the buffer.
                if (ownerPos <= 0) {
                    prevIndex += ownerWindow.bufSize;
                }
                int prevByte = ((byte[]) ownerWindow.buf)[prevIndex] & 0xff;
                int head = literals.head;
                // The high head bits of the previous byte and the low position bits pick the
                // table. With head 3, previous byte 0xE5 and a zero mask, the index is 0xE5 >> 5,
                // which is 7.
                int subIndex = (prevByte >> (8 - head)) + ((ownerPos & literals.size) << head);
                TaskDispatcher dispatcher = ((TaskDispatcher[]) literals.times)[subIndex];
                short[] probs = (short[]) dispatcher.target;
                LzmaDecoder decoder = (LzmaDecoder) ((RingBuffer) dispatcher.parent).values;
                ShaderProgram out = decoder.inWindow;
                RangeDecoder subRc = decoder.rangeDecoder;
                StateHolder subState = decoder.state;
                int symbol = 1;
                // After a literal or short state, states below 7, the eight bits are decoded as a
                // plain 8-level bit tree. symbol runs from 1 up past 255.
                if (subState.value < 7) {
                    do {
                        symbol = symbol << 1 | subRc.decodeBit(probs, symbol);
                    } while (symbol < 256);
                } else {
                    // matched literal: uses the byte at distance rep0
                    int rep0 = decoder.reps[0];
                    int outPos = out.pos;
                    int matchIndex = outPos - rep0 - 1;
                    // A distance reaching back past the start wraps to the end of the buffer.
                    if (rep0 >= outPos) {
                        matchIndex += out.bufSize;
                    }
                    int matchByte = ((byte[]) out.buf)[matchIndex] & 0xff;
                    symbol = 1;
                    int offset = 256;
                    do {
                        matchByte <<= 1;
                        int matchedBit = matchByte & offset;
                        int bit = subRc.decodeBit(probs, offset + matchedBit + symbol);
                        symbol = symbol << 1 | bit;
                        // offset stays 256 only while each decoded bit equals the match byte's
                        // bit. The first mismatch clears it to 0, and the remaining bits then use
                        // the plain part of the table.
                        offset &= ~matchedBit ^ (0 - bit);
                    } while (symbol < 256);
                }
                byte literal = (byte) symbol;
                byte[] buf = (byte[]) out.buf;
                int writePos = out.pos;
                int nextPos = writePos + 1;
                out.pos = nextPos;
                buf[writePos] = literal;
                // full records the highest position written so far.
                if (out.full < nextPos) {
                    out.full = nextPos;
                }
                int stateValue = subState.value;
                // Literal state update: states 0 to 3 become 0, states 4 to 9 drop by 3, and
                // states 10 and 11 drop by 6.
                if (stateValue <= 3) {
                    subState.value = 0;
                    continue;
                }
                if (stateValue <= 9) {
                    stateValue -= 3;
                    subState.value = stateValue;
                    continue;
                }
                stateValue -= 6;
                subState.value = stateValue;
                continue;
            }
            int isRepBit = rc.decodeBit(this.isRep, state.value);
            int[] reps = this.reps;
            decodeMatch: {
                if (isRepBit == 0) {
                    // simple match with a new distance
                    if (state.value >= 7) {
                        matchState = 10;
                    }
                    state.value = matchState;
                    // The old distances shift back one slot, dropping the oldest, before rep0 is
                    // replaced.
                    reps[3] = reps[2];
                    reps[2] = reps[1];
                    reps[1] = reps[0];
                    len = lenDecoder.getFrameSize(posState);
                    // The slot tree depends on length: length 2 uses table 0, length 4 uses table
                    // 2, and length 5 or more uses table 3.
                    if (len < 6) {
                        lenState = len - 2;
                    }
                    int slot = rc.decodeBitTree(posSlot[lenState]);
                    // Slots 0 to 3 are the distance itself. Higher slots split into a base and
                    // footer bits.
                    if (slot >= 4) {
                        int footerBits = slot >> 1;
                        // For slot 6, footerBits is 3 and base is 2 << 2, which is 8. Two footer
                        // bits from posDecoders[2] then give a distance from 8 to 11.
                        int base = ((slot & 1) | 2) << (footerBits - 1);
                        reps[0] = base;
                        if (slot < 14) {
                            slot -= 4;
                            short[] probs = posDecoders[slot];
                            int symbol = 1;
                            int result = 0;
                            int bitIndex = 0;
                            while (true) {
                                int bit = rc.decodeBit(probs, symbol);
                                symbol = symbol << 1 | bit;
                                int nextIndex = bitIndex + 1;
                                // Bits are collected least significant first, a reverse bit tree,
                                // ending once symbol reaches the table size.
                                result |= bit << bitIndex;
                                if (symbol >= probs.length) {
                                    reps[0] = base | result;
                                    break decodeMatch;
                                }
                                bitIndex = nextIndex;
                            }
                        }
                        // direct bits followed by the aligned bits
                        footerBits -= 5;
                        int direct = 0;
                        do {
                            rc.normalize();
                            int range = rc.range >>> 1;
                            rc.range = range;
                            int code = rc.code;
                            // The range is halved. When code is not below the halved range, borrow
                            // is 0, the range is subtracted from code and the bit is 1. Otherwise
                            // the bit is 0 and code is unchanged.
                            int borrow = (code - range) >>> 31;
                            rc.code = code - (range & (borrow - 1));
                            direct = direct << 1 | (1 - borrow);
                        } while (--footerBits != 0);
                        int dist = reps[0] = base | direct << 4;
                        int symbol = 1;
                        int result = 0;
                        int bitIndex = 0;
                        while (true) {
                            short[] alignProbs = this.alignProbs;
                            int bit = rc.decodeBit(alignProbs, symbol);
                            symbol = symbol << 1 | bit;
                            int nextIndex = bitIndex + 1;
                            result |= bit << bitIndex;
                            if (symbol >= alignProbs.length) {
                                reps[0] = dist | result;
                                break decodeMatch;
                            }
                            bitIndex = nextIndex;
                        }
                    }
                    reps[0] = slot;
                } else {
                    // repeated match
                    int isRepG0Bit = rc.decodeBit(this.isRepG0, state.value);
                    int repState = 11;
                    decodeRep: {
                        // With bit 0, rep0 is reused. A further 0 from isRep0Long means a one-byte
                        // short repeat, and no length is decoded for it.
                        if (isRepG0Bit == 0) {
                            if (rc.decodeBit(this.isRep0Long[state.value], posState) == 0) {
                                // Short repeat state: below 7 becomes 9, otherwise 11.
                                if (state.value >= 7) {
                                    shortRepState = 11;
                                }
                                state.value = shortRepState;
                                break decodeRep;
                            }
                        } else {
                            int dist;
                            // The chosen older distance moves to the front, and the ones ahead of
                            // it shift back by one.
                            if (rc.decodeBit(isRepG1, state.value) == 0) {
                                dist = reps[1];
                            } else {
                                if (rc.decodeBit(this.isRepG2, state.value) == 0) {
                                    dist = reps[2];
                                } else {
                                    dist = reps[3];
                                    reps[3] = reps[2];
                                }
                                reps[2] = reps[1];
                            }
                            reps[1] = reps[0];
                            reps[0] = dist;
                        }
                        // Repeated-match state: below 7 becomes 8, otherwise 11.
                        if (state.value < 7) {
                            repState = 8;
                        }
                        state.value = repState;
                        len = repLenDecoder.getFrameSize(posState);
                    }
                }
            }
            // Copies len bytes from distance reps[0]. A short repeat copies a single byte.
            window.repeat(reps[0], len);
        }
        rc.normalize();
    }

    /**
     * Puts the decoder back into its starting condition: distances and state go to 0 and every
     * probability table, including each literal table, is reinitialized. It also releases the two
     * length decoders' buffers.
     */
    public final void reset() {
        int[] iArr = this.reps;
        iArr[0] = 0;
        iArr[1] = 0;
        iArr[2] = 0;
        iArr[3] = 0;
        this.state.value = 0;
        for (int i = 0; i < this.isMatch.length; i++) {
            RangeDecoder.initProbs(this.isMatch[i]);
        }
        RangeDecoder.initProbs(this.isRep);
        RangeDecoder.initProbs(this.isRepG0);
        RangeDecoder.initProbs(this.isRepG1);
        RangeDecoder.initProbs(this.isRepG2);
        for (int i2 = 0; i2 < this.isRep0Long.length; i2++) {
            RangeDecoder.initProbs(this.isRep0Long[i2]);
        }
        for (int i3 = 0; i3 < this.posSlot.length; i3++) {
            RangeDecoder.initProbs(this.posSlot[i3]);
        }
        for (int i4 = 0; i4 < this.posDecoders.length; i4++) {
            RangeDecoder.initProbs(this.posDecoders[i4]);
        }
        RangeDecoder.initProbs(this.alignProbs);
        int i5 = 0;
        while (true) {
            TaskDispatcher[] dispatchers = (TaskDispatcher[]) this.literalDecoder.times;
            if (i5 < dispatchers.length) {
                TaskDispatcher dispatcher = dispatchers[i5];
                RangeDecoder.initProbs((short[]) dispatcher.target);
                i5++;
            } else {
                this.lenDecoder.releaseBuffers();
                this.repLenDecoder.releaseBuffers();
                return;
            }
        }
    }
}
