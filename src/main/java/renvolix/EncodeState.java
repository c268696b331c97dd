/*
 * Immutable cost-tracking state for a mode-switching encoder. Each step returns a new state
 * holding the current mode, the length of an open byte run, the estimated bits spent, and a chain
 * of ChunkWriter pieces recording what was emitted. advance adds one byte to the run, latching out
 * of modes 2 or 4 first, and flush closes the run into a ByteSegment. appendOp latches to a mode
 * before emitting, and appendDistance emits a one-off shift without changing the mode. fitsWithin
 * compares two states so costlier ones can be discarded.
 */
package renvolix;

public final class EncodeState {

    public static final EncodeState EMPTY = new EncodeState(ChunkWriter.EMPTY_RECORD, 0, 0, 0);

    /**
     * Row index into ModeTables.transitions, shiftCodes and names.
     */
    public final int type;
    /**
     * Number of bytes in the open run not yet written to the chain.
     */
    public final int count;
    public final int bits;

    /**
     * Head of the emitted chain; each step wraps it in a new piece rather than changing it.
     */
    public final ChunkWriter source;

    public EncodeState(ChunkWriter writer, int type, int count, int bits) {
        source = writer;
        this.type = type;
        this.count = count;
        this.bits = bits;
    }

    public final EncodeState advance(int pos) {
        int outBits = this.bits;
        int outType = this.type;
        ChunkWriter writer = this.source;

        if (outType == 2 || outType == 4) {
            // Each table entry packs the bit cost in its high 16 bits and the code in its low 16
            // bits, so (5 << 16) | 29 yields 5 bits and code 29.
            int encoded = ModeTables.transitions[outType][0];
            int nextbits = encoded >> 16;
            int nexttype = encoded & 0xffff;
            writer = new PackedShortOp(writer, nexttype, nextbits);
            outBits += nextbits;
            outType = 0;
        }
        int newcount = this.count;
        // Byte cost: an empty run or one of 31 bytes costs 18 bits, a run of 62 costs 9, and any
        // other length costs 8; counts 0, 1 and 31 give 18, 8 and 18.
        int capacity = 8;
        if (newcount == 0 || newcount == 31) {
            capacity = 18;
        } else if (newcount == 31 + 31) {
            capacity = 9;
        }

        EncodeState result = new EncodeState(writer, outType, newcount + 1, outBits + capacity);
        // the pending byte run is closed once it reaches its maximum length
        if (result.count == 2078) return result.flush(pos + 1);
        return result;
    }

    public final EncodeState flush(int pos) {
        int bytes = this.count;
        // An empty run adds no segment and returns this state unchanged.
        if (bytes == 0) {
            return this;
        }
        ChunkWriter nextWriter = new ByteSegment(source, pos - bytes, bytes);
        return new EncodeState(nextWriter, this.type, 0, this.bits);
    }

    public final boolean fitsWithin(EncodeState target) {
        // Adds the cost of switching to the target's mode, plus 10 bits when the target has an
        // open run and this one is empty or longer. A true result means this state is no costlier
        // than the target.
        int cost = ModeTables.transitions[this.type][target.type] >> 16;
        int newbits = this.bits + cost;
        if ((target.count > 0) && (this.count == 0 || this.count > target.count)) {
            newbits += 10;
        }
        return newbits <= target.bits;
    }


    public final EncodeState appendOp(int op, int value) {
        int outBits = this.bits;
        ChunkWriter writer = this.source;

        // A latch is emitted only when the mode changes. The result starts with count 0, so any
        // open run is not carried over and must be flushed before this call.
        if (op != this.type) {
            int encoded = ModeTables.transitions[this.type][op];
            int nextbits = encoded >> 16;
            int nexttype = encoded & 0xffff;
            writer = new PackedShortOp(writer, nexttype, nextbits);
            outBits += nextbits;
        }
        // Mode 2 uses 4-bit elements; every other mode uses 5.
        int elemBits = op == 2 ? 4 : 5;
        return new EncodeState(
                new PackedShortOp(writer, value, elemBits),
                op, 0, outBits + elemBits
        );
    }

    public final EncodeState appendDistance(int mode, int value) {
        int outBits = this.bits;

        int elemBits = this.type == 2 ? 4 : 5;
        // A shift keeps this.type, emitting the shift code in the current element width followed
        // by a 5-bit value.
        int encodedist = ModeTables.shiftCodes[this.type][mode];
        PackedShortOp shifted = new PackedShortOp(this.source, encodedist, elemBits);
        return new EncodeState(
                new PackedShortOp(shifted, value, 5),
                this.type, 0, outBits + elemBits + 5
        );
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d",
                ModeTables.names[this.type],
                this.bits, this.count
        );
    }
}
