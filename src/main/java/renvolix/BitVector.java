/*
 * Keeps a growable sequence of bits packed into int words: bit i lives in word i/32 at position
 * i&31, so bit 0 is the low bit of the first word. Bits are appended one at a time or as the low 1
 * to 32 bits of an int, high bit first, and every append first grows the array through
 * ensureCapacity. equals and hashCode use the size and the whole word array, and toString prints X
 * for a set bit and . for a clear one.
 */
package renvolix;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int size;
    public int[] words;

    public BitVector() {
        this.size = 0;
        this.words = new int[1];
    }

    public final void appendBit(boolean z) {
        ensureCapacity(this.size + 1);
        if (z) {
            int[] iArr = this.words;
            int i = this.size;
            // Example: with size 37 the new bit goes to word 1, bit 5. A false bit is never
            // written, so the code relies on unused bits already being zero.
            int i2 = i / 32;
            iArr[i2] = iArr[i2] | (1 << (i & 31));
        }
        this.size++;
    }

    public final void appendBits(int i, int i2) {
        if (i2 < 0 || i2 > 32) {
            Logger2.error("Num bits must be between 0 and 32");
            return;
        }
        ensureCapacity(this.size + i2);
        while (i2 > 0) {
            // Example: appendBits(5, 3) appends 1, 0, 1; any bits of i above the lowest i2 are
            // ignored.
            appendBit(((i >> (i2 - 1)) & 1) == 1);
            i2--;
        }
    }

    public final void ensureCapacity(int i) {
        if (i > (this.words.length << 5)) {
            // Grows to exactly the words needed, so 33 bits gives (33+31)/32 = 2 words; old words
            // are copied and new ones start at zero.
            int[] iArr = new int[((i + 31) / 32)];
            System.arraycopy(this.words, 0, iArr, 0, this.words.length);
            this.words = iArr;
        }
    }

    @Override
    public final Object clone() {
        // The word array is cloned, so later appends to either vector do not change the other.
        int[] iArr = (int[]) this.words.clone();
        int i = this.size;
        BitVector bitVector = new BitVector(0);
        bitVector.words = iArr;
        bitVector.size = i;
        return bitVector;
    }

    public final boolean getBit(int i) {
        return (this.words[i / 32] & (1 << (i & 31))) != 0;
    }

    public final int getByteCount() {
        return (this.size + 7) / 8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) obj;
        if (this.size != bitVector.size || !Arrays.equals(this.words, bitVector.words)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.words);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            // Puts a space before every group of eight bits, including the first, so the text
            // starts with a space.
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    // Leaves the fields unset; the caller fills them in.
    public BitVector(int i) {
    }
}
