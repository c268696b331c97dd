package renvolix;

public final class BitFlaggedIntArray {
    /**
     * The ten slots use bits 0 to 9 of bitmask.
     */
    public final int[] values = new int[10];
    public int bitmask; // bit i is set once values[i] has been assigned

    // Stores a value at index and marks that index as set; out-of-range indexes are ignored
    public final void setValueAt(int index, int value) {
        if (index >= 0 && index < values.length) {
            int bitFlag = 1 << index; // bit for the index
            bitmask |= bitFlag;  // mark the index as set
            values[index] = value;
        }
    }

    // Returns the value at index 7 if it has been set, otherwise 0xFFFF
    public final int getValue() {
        // 0b10000000 is 1 << 7, the flag setValueAt sets for index 7; the fallback 0xFFFF is
        // 65535.
        boolean hasSetValue = (bitmask & 0b10000000) != 0;
        return hasSetValue ? values[7] : 0xFFFF;
    }

}
